/**
 * Stand-in for Kotlin's StringsKt / Android's TextUtils string checks under this name; the app's other
 * names for them (app.text.*, app.util.TextHelper, text.*, textutil.Strings, app.history.HistoryFilter)
 * extend it.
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
