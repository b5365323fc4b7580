/** Stand-in for AndroidX HtmlCompat (obfuscated name). */
package o0;

import android.text.Html;
import android.text.Spanned;

public final class b_2 {

    /** fromHtml with the given Html.FROM_HTML_* flags. */
    public static Spanned a(String source, int flags) {
        return Html.fromHtml(source, flags);
    }
}
