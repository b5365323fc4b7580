/** Stand-in for WorkManager's NetworkMeteredController: holds back work that needs a metered network. */
package controllers;

import android.content.Context;

import executor.TaskExecutor;
import model.WorkSpec;
import y1.i_2;

public final class NetworkMeteredController extends ConstraintController<NetworkStateTracker.State> {
    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.get(context, taskExecutor).network);
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.networkType == i_2.METERED;
    }

    @Override
    public boolean isConstrained(NetworkStateTracker.State value) {
        return !value.isConnected() || !value.isMetered();
    }
}
