/** Stand-in for WorkManager's NetworkConnectedController: holds back work that needs a connected, validated network. */
package controllers;

import android.content.Context;

import executor.TaskExecutor;
import model.WorkSpec;
import y1.i_2;

public final class NetworkConnectedController extends ConstraintController<NetworkStateTracker.State> {
    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.get(context, taskExecutor).network);
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.networkType == i_2.CONNECTED;
    }

    @Override
    public boolean isConstrained(NetworkStateTracker.State value) {
        return !value.isConnected() || !value.isValidated();
    }
}
