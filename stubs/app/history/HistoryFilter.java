/** Stand-in for Kotlin's StringsKt.isBlank under this name: text.Strings. */
package app.history;

import text.Strings;

public final class HistoryFilter extends Strings {
    /** A blank query is not worth keeping in the search history. */
    public static boolean shouldSkip(String query) {
        return isBlank(query);
    }
}
