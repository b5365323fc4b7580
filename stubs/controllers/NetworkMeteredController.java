/** Stand-in for WorkManager's NetworkMeteredController: holds back work that needs a metered network. */
package controllers;

import android.content.Context;

import executor.TaskExecutor;
import y1.NetworkType;

public final class NetworkMeteredController extends ConstraintController<NetworkStateTracker.State> {
    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        // Checked at every API level; below API 26 WorkManager checks only the connection.
        super(Trackers.get(context, taskExecutor).network,
                needs -> needs.networkType == NetworkType.METERED, state -> !state.isConnected() || !state.isMetered());
    }
}
