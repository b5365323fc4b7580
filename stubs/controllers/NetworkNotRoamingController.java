/** Stand-in for WorkManager's NetworkNotRoamingController: holds back work that needs a network that is not roaming. */
package controllers;

import android.content.Context;

import executor.TaskExecutor;
import y1.NetworkType;

public final class NetworkNotRoamingController extends ConstraintController<NetworkStateTracker.State> {
    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        // Roaming counts at every API level; below API 24 WorkManager checks only the connection.
        super(Trackers.get(context, taskExecutor).network,
                needs -> needs.networkType == NetworkType.NOT_ROAMING, state -> !state.isConnected() || !state.isNotRoaming());
    }
}
