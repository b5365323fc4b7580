/** Stand-in for AndroidX AppCompatResources: drawables loaded through a context and its theme. */
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class AppCompatResources {

    /** The drawable of the given id, themed by the context; throws NotFoundException if missing. */
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
