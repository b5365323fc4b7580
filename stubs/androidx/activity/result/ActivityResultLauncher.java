/** Stand-in for AndroidX ActivityResultLauncher (the registry's launcher). */
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.FragmentActivity;

/**
 * Concrete and without unregister or an options overload of launch, unlike AndroidX's abstract
 * launcher.
 */
public class ActivityResultLauncher {
    private final FragmentActivity activity;
    private final int requestCode;
    public final ActivityResultContract contract;
    public final ActivityResultCallback callback;

    public ActivityResultLauncher(FragmentActivity activity, int requestCode, ActivityResultContract contract, ActivityResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    /** launch: answers at once when the contract already knows the result, else starts the request. */
    public void launch(Object input) {
        Object known = contract.synchronousResult(activity, input);
        if (known != null) {
            activity.deliverLater(requestCode, known);
        } else {
            contract.launch(activity, input, requestCode);
        }
    }
}
