/** Stand-in for AndroidX ResourcesCompat: drawables loaded with an explicit theme. */
package resources;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {
    /** The drawable of the given id, with theme attributes resolved against the theme. */
    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }
}
