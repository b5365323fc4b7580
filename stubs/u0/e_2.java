/** Stand-in for AndroidX ImageViewCompat (obfuscated name). */
package u0;

import android.content.res.ColorStateList;
import android.widget.ImageView;

public final class e_2 {

    /** setImageTintList. */
    public static void a(ImageView view, ColorStateList tint) {
        view.setImageTintList(tint);
    }
}
