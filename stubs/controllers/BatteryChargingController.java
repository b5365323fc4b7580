/** Stand-in for WorkManager's BatteryChargingController: holds back work that needs the device charging. */
package controllers;

import android.content.Context;

import executor.TaskExecutor;
import model.WorkSpec;

public final class BatteryChargingController extends ConstraintController<Boolean> {
    public BatteryChargingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.get(context, taskExecutor).batteryCharging);
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresCharging;
    }

    @Override
    public boolean isConstrained(Boolean value) {
        return !value;
    }
}
