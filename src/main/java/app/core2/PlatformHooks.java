/*
 * Hook object whose constructor ignores its argument and whose methods, apart from the
 * network-type query, return fixed values or do nothing.
 */
package app.core2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

public class PlatformHooks {
    public PlatformHooks(a4.Strings config) {
    }

    public void prepare(Context context) {
    }

    public int getNetworkType2(Context context) {
        // Reads the network type from the telephony system service; a null service would throw
        // NullPointerException.
        return ((TelephonyManager) context.getSystemService("phone")).getNetworkType();
    }

    public int getVolumeMode(AudioManager audioManager) {
        return 0;
    }

    public boolean handleConfigChange(Activity activity, Configuration configuration) {
        return false;
    }

    public int getNetworkErrorCode(Context context, TelephonyManager telephonyManager) {
        // Returns 1001 whatever context and manager are passed.
        return 1001;
    }

    public void cleanUp(Activity activity) {
    }
}
