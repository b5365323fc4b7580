/** Stand-in for WorkManager's NetworkUnmeteredController: holds back work that needs an unmetered network. */
package controllers;

import android.content.Context;

import executor.TaskExecutor;
import y1.NetworkType;

public final class NetworkUnmeteredController extends ConstraintController<NetworkStateTracker.State> {
    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.get(context, taskExecutor).network,
                needs -> needs.networkType == NetworkType.UNMETERED, state -> !state.isConnected() || state.isMetered());
    }
}
