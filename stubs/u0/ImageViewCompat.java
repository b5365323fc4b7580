/** Stand-in for AndroidX ImageViewCompat. */
package u0;

import android.content.res.ColorStateList;
import android.widget.ImageView;

public final class ImageViewCompat {

    /** setImageTintList. */
    public static void a(ImageView view, ColorStateList tint) {
        view.setImageTintList(tint);
    }
}
