/** Stand-in for WorkManager's BatteryNotLowController: holds back work that needs the battery not low. */
package controllers;

import android.content.Context;

import executor.TaskExecutor;
import model.WorkSpec;

public final class BatteryNotLowController extends ConstraintController<Boolean> {
    public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.get(context, taskExecutor).batteryNotLow);
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow;
    }

    @Override
    public boolean isConstrained(Boolean value) {
        return !value;
    }
}
