/** Stand-in for AndroidX ContextCompat; the helpers live in compat.SystemServices. */
package f0;

import android.content.Context;

public class ContextCompat extends compat.SystemServices {
    /** getSystemService(context, serviceClass). */
    public static <T> T d(Context context, Class<T> serviceClass) {
        return get(context, serviceClass);
    }
}
