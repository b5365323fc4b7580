/*
 * Drives WorkConstraintsTracker with real system broadcasts and network callbacks under
 * Robolectric. Each test first installs its work specs with replaceWorkSpecs, then changes
 * battery, storage or network state and asks which spec ids are eligible. Broadcasts are delivered
 * on the main looper, so every change is followed by idling that looper before the tracker is
 * queried. Reports passed to the callback are collected so the tests can check which specs became
 * runnable and which were held back.
 */
package app.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Looper;

import model.WorkSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import y1.Constraints;
import y1.NetworkType;

/** Which work specs may run as the battery, storage and network states change. */
@RunWith(RobolectricTestRunner.class)
public class WorkConstraintsTrackerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /** What the tracker reported: "met" or "not met", then the work specs' ids. */
    private final List<String> reports = new ArrayList<>();
    /**
     * The tracker gets the main executor, which lines up its work with the looper that the tests
     * idle.
     */
    private final WorkConstraintsTracker tracker =
            new WorkConstraintsTracker(context, context::getMainExecutor, new WorkConstraintsCallback() {
                @Override public void onAllConstraintsMet(List<String> ids) { reports.add("met " + ids); }
                @Override public void onAllConstraintsNotMet(List<String> ids) { reports.add("not met " + ids); }
            });

    private static WorkSpec spec(String id, Consumer<Constraints.Builder> needs) {
        Constraints.Builder builder = new Constraints.Builder();
        needs.accept(builder);
        return new WorkSpec(id, new Constraints(builder));
    }

    /** The ids of the specs, each followed by + when eligible and - when held back. */
    private String eligible(String... ids) {
        StringBuilder result = new StringBuilder();
        for (String id : ids) {
            // Joins the ids into one line, such as "charge- notLow+", so one assertion covers
            // every spec.
            result.append(id).append(tracker.isEligible(id) ? "+ " : "- ");
        }
        return result.toString().trim();
    }

    private void send(Intent intent, boolean sticky) {
        if (sticky) {
            // Battery state goes out as a sticky broadcast, so the tracker can read the last value
            // when it starts listening after the broadcast.
            context.sendStickyBroadcast(intent);
        } else {
            context.sendBroadcast(intent);
        }
        // Runs the pending broadcast delivery, so the tracker's state is up to date before the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void battery(int status, int level) {
        // A scale of 100 makes the level a percentage; for example, level 10 means 10 percent.
        send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100), true);
    }

    @Test
    public void batteryStateGatesChargingAndNotLowWork() {
        // Sent before the specs are installed, so the tracker must pick up this state from the
        // sticky broadcast.
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 10);
        tracker.replaceWorkSpecs(List.of(spec("charge", b -> b.requiresCharging = true),
                spec("notLow", b -> b.requiresBatteryNotLow = true), spec("any", b -> { })));
        // At 10 percent while discharging, both battery constraints fail; "any" has no constraints
        // and is always eligible.
        assertEquals("charge- notLow- any+", eligible("charge", "notLow", "any"));

        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 60);
        // Raising the level to 60 percent clears the low-battery hold but not the charging one.
        assertEquals("charge- notLow+", eligible("charge", "notLow"));

        reports.clear();
        // Charging at 12 percent: "charge" now qualifies, while "notLow" is held back again by the
        // low level.
        battery(BatteryManager.BATTERY_STATUS_CHARGING, 12);
        assertEquals("charge+ notLow-", eligible("charge", "notLow"));
        // The reports are sorted first, so the check does not depend on the order in which the two
        // callbacks arrive.
        assertEquals(List.of("met [charge]", "not met [notLow]"), reports.stream().sorted().toList());
    }

    @Test
    public void lowStorageHoldsWorkBackUntilResetForgetsIt() {
        tracker.replaceWorkSpecs(List.of(spec("save", b -> b.requiresStorageNotLow = true)));
        // No storage broadcast has arrived yet, so storage counts as not low.
        assertEquals("save+", eligible("save"));

        send(new Intent(Intent.ACTION_DEVICE_STORAGE_LOW), false);
        assertEquals("save-", eligible("save"));
        send(new Intent(Intent.ACTION_DEVICE_STORAGE_OK), false);
        assertEquals("save+", eligible("save"));

        send(new Intent(Intent.ACTION_DEVICE_STORAGE_LOW), false);
        // reset drops the remembered low-storage state, and the spec becomes eligible again
        // without a storage-OK broadcast.
        tracker.reset();
        assertEquals("save+", eligible("save"));
    }

    @Test
    public void networkKindGatesConnectedUnmeteredNotRoamingAndMeteredWork() {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager shadow = shadowOf(manager);
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
        shadow.setNetworkCapabilities(network, capabilities);
        tracker.replaceWorkSpecs(List.of(spec("online", b -> b.requiredNetworkType = NetworkType.CONNECTED),
                spec("wifi", b -> b.requiredNetworkType = NetworkType.UNMETERED), spec("home", b -> b.requiredNetworkType = NetworkType.NOT_ROAMING),
                spec("cell", b -> b.requiredNetworkType = NetworkType.METERED)));
        // The network is validated and not roaming, but it lacks NOT_METERED. Connected,
        // not-roaming and metered specs pass; unmetered does not.
        assertEquals("online+ wifi- home+ cell+", eligible("online", "wifi", "home", "cell"));

        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        shadowOf(capabilities).removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
        // The shadow does not notify listeners when capabilities change, so each registered
        // callback is called by hand and the looper is idled.
        shadow.getNetworkCallbacks().forEach(callback -> callback.onCapabilitiesChanged(network, capabilities));
        shadowOf(Looper.getMainLooper()).idle();
        // Now unmetered and roaming: wifi qualifies, while home (not roaming) and cell (metered)
        // are held back.
        assertEquals("online+ wifi+ home- cell-", eligible("online", "wifi", "home", "cell"));

        // Clearing the active network info together with onLost leaves no connection, so every
        // network-bound spec is held back.
        shadow.setActiveNetworkInfo(null);
        shadow.getNetworkCallbacks().forEach(callback -> callback.onLost(network));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("online- wifi- home- cell-", eligible("online", "wifi", "home", "cell"));
    }
}
