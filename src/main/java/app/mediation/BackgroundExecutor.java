/** Stand-in for the Mobile Ads client's shared background executor: submit(task) runs task and gives its future. */
package app.mediation;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on one shared thread pool and reports each outcome through a SettableFuture that is
 * returned at once.
 */
public final class BackgroundExecutor {
    /**
     * The cached pool reuses idle threads and makes new ones on demand. Its daemon threads, named
     * AdWorker, do not keep the process alive.
     */
    public static final BackgroundExecutor INSTANCE = new BackgroundExecutor(Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "AdWorker");
        thread.setDaemon(true);
        return thread;
    }));

    private final ExecutorService executor;

    private BackgroundExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    /** submit: the future completes with null once task has run, or with what it threw. */
    public SettableFuture submit(Runnable task) {
        SettableFuture future = new SettableFuture();
        executor.execute(() -> {
            // Throwable, not just Exception, is caught, so an Error also reaches the future
            // instead of ending the worker thread.
            try {
                task.run();
                future.set(null);
            } catch (Throwable e) {
                future.setException(e);
            }
        });
        // The future is returned before the task may have started; callers wait on it or listen to
        // it.
        return future;
    }
}
