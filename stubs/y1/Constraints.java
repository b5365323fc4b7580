/** Stand-in for WorkManager's Constraints: what must hold before a worker runs. */
package y1;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.PowerManager;

public final class Constraints {
    public final boolean requiresCharging;
    private final boolean requiresDeviceIdle;
    public final NetworkType networkType;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresStorageNotLow;

    public Constraints(Builder builder) {
        this.requiresCharging = builder.requiresCharging;
        this.requiresDeviceIdle = builder.requiresDeviceIdle;
        this.networkType = builder.requiredNetworkType;
        this.requiresBatteryNotLow = builder.requiresBatteryNotLow;
        this.requiresStorageNotLow = builder.requiresStorageNotLow;
    }

    /** Whether the device meets every constraint now. */
    public boolean isMet(Context context) {
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // Any connected network meets UNMETERED, NOT_ROAMING or METERED here, unlike WorkManager,
        // which checks the network's kind, and battery and storage needs are not checked.
        return (networkType == NetworkType.NOT_REQUIRED || network != null && network.isConnected())
                && (!requiresCharging || context.getSystemService(BatteryManager.class).isCharging())
                && (!requiresDeviceIdle || context.getSystemService(PowerManager.class).isDeviceIdleMode());
    }

    /** Builder: charging, device idle and network type; battery and storage needs are read by controllers/ only. */
    public static final class Builder {
        public boolean requiresCharging;
        public boolean requiresDeviceIdle;
        public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
        public boolean requiresBatteryNotLow;
        public boolean requiresStorageNotLow;
    }
}
