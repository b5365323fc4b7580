/** Stand-in for WorkManager's BatteryNotLowController: holds back work that needs the battery not low. */
package controllers;

import android.content.Context;

import executor.TaskExecutor;

public final class BatteryNotLowController extends ConstraintController<Boolean> {
    public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.get(context, taskExecutor).batteryNotLow,
                needs -> needs.requiresBatteryNotLow, notLow -> !notLow);
    }
}
