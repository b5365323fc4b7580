/** Stand-in for Material MaterialAttributes: resolves theme attributes. */
package theme;

import android.content.Context;
import android.util.TypedValue;

public final class AttrResolver {
    /** The attribute's value in the context's theme, or null when the theme doesn't set it. */
    public static TypedValue resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    /** The attribute's data; a theme without it is an error naming the component that needs it. */
    public static int resolveOrThrow(Context context, int attr, String component) {
        TypedValue value = resolve(context, attr);
        if (value == null) {
            throw new IllegalArgumentException(component + " requires a value for the "
                    + context.getResources().getResourceName(attr) + " attribute to be set in your app theme.");
        }
        return value.data;
    }
}
