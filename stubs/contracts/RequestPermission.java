/** Stand-in for AndroidX ActivityResultContracts.RequestPermission: requests one permission, answers whether it is granted. */
package contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;

public class RequestPermission extends ActivityResultContract {
    @Override
    public void launch(Activity activity, Object input, int requestCode) {
        activity.requestPermissions(new String[] {(String) input}, requestCode);
    }

    @Override
    public Object parseResult(int resultCode, Intent data) {
        // resultCode is ignored; AndroidX answers false for any code but RESULT_OK.
        int[] grants = data == null ? null : data.getIntArrayExtra(EXTRA_GRANTS);
        return grants != null && grants.length > 0 && grants[0] == PackageManager.PERMISSION_GRANTED;
    }

    /** An already granted permission answers true without asking again. */
    @Override
    public Object synchronousResult(Context context, Object input) {
        return context.checkSelfPermission((String) input) == PackageManager.PERMISSION_GRANTED ? Boolean.TRUE : null;
    }
}
