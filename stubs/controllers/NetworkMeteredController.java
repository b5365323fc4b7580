/** Stand-in for WorkManager's NetworkMeteredController: holds back work that needs a metered network. */
package controllers;

import android.content.Context;

import executor.TaskExecutor;
import y1.i_2;

public final class NetworkMeteredController extends ConstraintController<NetworkStateTracker.State> {
    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.get(context, taskExecutor).network,
                needs -> needs.networkType == i_2.METERED, state -> !state.isConnected() || !state.isMetered());
    }
}
