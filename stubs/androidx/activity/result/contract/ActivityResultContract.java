/** Stand-in for AndroidX ActivityResultContract: how a launcher starts its request and reads the answer. */
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the request itself in launch, where an AndroidX contract only builds the Intent in
 * createIntent.
 */
public abstract class ActivityResultContract {
    /** The extra carrying permission grant results into {@link #parseResult}. */
    public static final String EXTRA_GRANTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    /** Starts the request for the input under the request code. */
    public abstract void launch(Activity activity, Object input, int requestCode);

    /** The result read from what the activity got back. */
    public abstract Object parseResult(int resultCode, Intent data);

    /** The result when it is known without launching, else null. */
    public Object synchronousResult(Context context, Object input) {
        return null;
    }
}
