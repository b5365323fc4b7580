/** Stand-in for the Mobile Ads SDK's client logger: writes to the Android log under the "Ads" tag. */
package app.mediation;

import android.util.Log;

public final class Logger2 {
    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
