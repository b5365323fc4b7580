/** Stand-in for WorkManager's NetworkConnectedController: holds back work that needs a connected, validated network. */
package controllers;

import android.content.Context;

import executor.TaskExecutor;
import y1.NetworkType;

public final class NetworkConnectedController extends ConstraintController<NetworkStateTracker.State> {
    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        // Needs validation at every API level; WorkManager asks for it only from API 26.
        super(Trackers.get(context, taskExecutor).network,
                needs -> needs.networkType == NetworkType.CONNECTED, state -> !state.isConnected() || !state.isValidated());
    }
}
