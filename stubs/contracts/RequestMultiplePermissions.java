/** Stand-in for AndroidX ActivityResultContracts.RequestMultiplePermissions: requests several permissions, answers a map of each to whether it is granted. */
package contracts;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestMultiplePermissions extends ActivityResultContract {
    /** The permissions of the request under way; the answer carries only their grants. */
    private String[] requested = new String[0];

    @Override
    public void launch(Activity activity, Object input, int requestCode) {
        requested = (String[]) input;
        activity.requestPermissions(requested, requestCode);
    }

    @Override
    public Object parseResult(int resultCode, Intent data) {
        // resultCode is ignored; AndroidX answers an empty map for any code but RESULT_OK.
        int[] grants = data == null ? null : data.getIntArrayExtra(EXTRA_GRANTS);
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (int i = 0; grants != null && i < requested.length && i < grants.length; i++) {
            result.put(requested[i], grants[i] == PackageManager.PERMISSION_GRANTED);
        }
        return result;
    }
}
