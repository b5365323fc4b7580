/** Stand-in for AndroidX's fragment ActivityResultLauncher; all of it is in the registry's launcher. */
package androidx.fragment.app;

import androidx.activity.result.ActivityResultRegistry$a;
import androidx.activity.result.b_2;
import androidx.activity.result.contract.ActivityResultContract;

public class o_2 extends ActivityResultRegistry$a {
    o_2(FragmentActivity activity, int requestCode, ActivityResultContract contract, b_2 callback) {
        super(activity, requestCode, contract, callback);
    }
}
