/** Stand-in for WorkManager's BatteryChargingController: holds back work that needs the device charging. */
package controllers;

import android.content.Context;

import executor.TaskExecutor;

public final class BatteryChargingController extends ConstraintController<Boolean> {
    public BatteryChargingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.get(context, taskExecutor).batteryCharging,
                needs -> needs.requiresCharging, charging -> !charging);
    }
}
