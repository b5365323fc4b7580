/** Stand-in for WorkManager's StorageNotLowController: holds back work that needs storage not low. */
package controllers;

import android.content.Context;

import executor.TaskExecutor;

public final class StorageNotLowController extends ConstraintController<Boolean> {
    public StorageNotLowController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.get(context, taskExecutor).storageNotLow,
                needs -> needs.requiresStorageNotLow, notLow -> !notLow);
    }
}
