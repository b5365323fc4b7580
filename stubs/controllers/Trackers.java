/** Stand-in for WorkManager's Trackers: the one tracker of each state that an application's controllers share. */
package controllers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import executor.TaskExecutor;

final class Trackers {
    /** Below this share of a full battery, the battery counts as low. */
    private static final float BATTERY_LOW = 0.15f;
    private static Trackers instance;

    final Context context;
    final ConstraintTracker<Boolean> batteryCharging;
    final ConstraintTracker<Boolean> batteryNotLow;
    final ConstraintTracker<Boolean> storageNotLow;
    final ConstraintTracker<NetworkStateTracker.State> network;

    private Trackers(Context context, TaskExecutor taskExecutor) {
        this.context = context;
        IntentFilter battery = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Follows every battery change; WorkManager follows ACTION_CHARGING and
        // ACTION_DISCHARGING.
        batteryCharging = new BroadcastTracker<>(context, taskExecutor, battery, Trackers::isCharging);
        // Recomputed from the level on each battery change; after its first reading, WorkManager
        // follows ACTION_BATTERY_LOW and ACTION_BATTERY_OKAY.
        batteryNotLow = new BroadcastTracker<>(context, taskExecutor, battery, Trackers::isBatteryNotLow);
        IntentFilter storage = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
        storage.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
        storageNotLow = new BroadcastTracker<>(context, taskExecutor, storage,
                intent -> intent == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction()));
        network = new NetworkStateTracker(context, taskExecutor);
    }

    /** The application's trackers; a new application (each Robolectric test makes one) gets new ones. */
    static synchronized Trackers get(Context context, TaskExecutor taskExecutor) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new Trackers(application, taskExecutor);
        }
        return instance;
    }

    private static boolean isCharging(Intent battery) {
        int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /** With no reading, or an unknown status, nothing says the battery is low. */
    private static boolean isBatteryNotLow(Intent battery) {
        if (battery == null || battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                == BatteryManager.BATTERY_STATUS_UNKNOWN) {
            return true;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level / (float) scale > BATTERY_LOW;
    }
}
