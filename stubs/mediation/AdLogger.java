/** Stand-in for the Mobile Ads client logger: writes to the Android log. */
package mediation;

import android.util.Log;

public class AdLogger {
    static final String TAG = "Ads";

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
