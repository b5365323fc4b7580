/** Stand-in for WorkManager's NetworkStateTracker and NetworkState: the default network, as work sees it. */
package controllers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import executor.TaskExecutor;

/** Reads ConnectivityManager again whenever the default network changes or goes. */
final class NetworkStateTracker extends ConstraintTracker<NetworkStateTracker.State> {
    /** NetworkState. */
    record State(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
    }

    private final ConnectivityManager manager;
    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            setState(readSystemState());
        }

        @Override
        public void onLost(Network network) {
            setState(readSystemState());
        }
    };

    NetworkStateTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        manager = context.getSystemService(ConnectivityManager.class);
    }

    @Override
    State readSystemState() {
        NetworkInfo info = manager.getActiveNetworkInfo();
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return new State(info != null && info.isConnected(),
                has(capabilities, NetworkCapabilities.NET_CAPABILITY_VALIDATED),
                !has(capabilities, NetworkCapabilities.NET_CAPABILITY_NOT_METERED),
                has(capabilities, NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING));
    }

    private static boolean has(NetworkCapabilities capabilities, int capability) {
        return capabilities != null && capabilities.hasCapability(capability);
    }

    @Override
    void startTracking() {
        // Needs API 24; below that, WorkManager follows the CONNECTIVITY_ACTION broadcast.
        manager.registerDefaultNetworkCallback(callback);
    }

    @Override
    void stopTracking() {
        manager.unregisterNetworkCallback(callback);
    }
}
