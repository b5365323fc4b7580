/**
 * Stand-in for Kotlin's StringsKt / Android's TextUtils string checks under this name;
 * app.history.HistoryFilter extends it.
 */
package text;

import android.text.TextUtils;

public class Strings {
    /** Null or of length 0. */
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** isEmpty, under Kotlin's name. */
    public static boolean isNullOrEmpty(String text) {
        return isEmpty(text);
    }

    /** Empty or only whitespace, as Kotlin counts it. */
    public static boolean isBlank(CharSequence text) {
        return text.chars().allMatch(c -> Character.isWhitespace(c) || Character.isSpaceChar(c));
    }
}
