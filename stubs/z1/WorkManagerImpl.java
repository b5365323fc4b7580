/** Stand-in for WorkManager's WorkManagerImpl: runs enqueued workers once their constraints hold. */
package z1;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.work.WorkerParameters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests whose constraints do not hold wait until the default network changes, then are checked
 * again. Workers run one at a time on a background thread; nothing reads their results.
 */
public final class WorkManagerImpl {
    private static WorkManagerImpl instance;

    private final Context context;
    /**
     * Requests wait only in this in-memory list, so any not yet run are lost when the process
     * ends, unlike WorkManager, which stores enqueued work in its database.
     */
    private final List<y1.OneTimeWorkRequest> waiting = new ArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });

    private WorkManagerImpl(Context context) {
        this.context = context;
        // Waiting requests are checked again only on network changes, so one held back by charging
        // or idle runs after the next network event, unlike WorkManager, which tracks battery and
        // idle.
        context.getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(
                new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        runReady();
                    }

                    @Override
                    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                        runReady();
                    }
                });
    }

    /** getInstance: the one manager of the application. */
    public static synchronized WorkManagerImpl getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManagerImpl(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void enqueue(y1.OneTimeWorkRequest request) {
        waiting.add(request);
        runReady();
    }

    private synchronized void runReady() {
        for (Iterator<y1.OneTimeWorkRequest> it = waiting.iterator(); it.hasNext(); ) {
            y1.OneTimeWorkRequest request = it.next();
            if (request.constraints.isMet(context)) {
                it.remove();
                executor.execute(() -> run(request));
            }
        }
    }

    /** Builds the worker by its (Context, WorkerParameters) constructor and runs it; a throwing worker has failed. */
    private void run(y1.OneTimeWorkRequest request) {
        try {
            request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters()).doWork();
        } catch (Exception e) {
            // A failed worker is not retried, as with a Result.failure().
        }
    }
}
