/** Stand-in for AndroidX ImageViewCompat. */
package u0;

import android.content.res.ColorStateList;
import android.widget.ImageView;

public final class ImageViewCompat {

    /**
     * Sets the tint straight on the view, unlike AndroidX, which also re-applies the drawable on
     * API 21.
     */
    public static void setImageTintList(ImageView view, ColorStateList tint) {
        view.setImageTintList(tint);
    }
}
