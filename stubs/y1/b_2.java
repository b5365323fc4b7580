/** Stand-in for WorkManager's Constraints (obfuscated name): what must hold before a worker runs. */
package y1;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.PowerManager;

public final class b_2 {
    private final boolean requiresCharging;
    private final boolean requiresDeviceIdle;
    private final i_2 networkType;

    public b_2(a_2 builder) {
        this.requiresCharging = builder.a;
        this.requiresDeviceIdle = builder.b;
        this.networkType = builder.c;
    }

    /** Whether the device meets every constraint now. */
    public boolean isMet(Context context) {
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return (networkType == i_2.NOT_REQUIRED || network != null && network.isConnected())
                && (!requiresCharging || context.getSystemService(BatteryManager.class).isCharging())
                && (!requiresDeviceIdle || context.getSystemService(PowerManager.class).isDeviceIdleMode());
    }

    /** Builder: a = requires charging, b = requires device idle, c = network type. */
    public static final class a_2 {
        public boolean a;
        public boolean b;
        public i_2 c = i_2.NOT_REQUIRED;
    }
}
