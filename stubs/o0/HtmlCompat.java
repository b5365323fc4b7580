/** Stand-in for AndroidX HtmlCompat. */
package o0;

import android.text.Html;
import android.text.Spanned;

public final class HtmlCompat {

    /** fromHtml with the given Html.FROM_HTML_* flags. */
    public static Spanned fromHtml(String source, int flags) {
        // Needs API 24 or later; AndroidX HtmlCompat falls back to the flagless Html.fromHtml
        // below it.
        return Html.fromHtml(source, flags);
    }
}
