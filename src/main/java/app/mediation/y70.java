/** Stand-in for the Mobile Ads client's shared background executor (obfuscated): a(task) runs task and gives its future. */
package app.mediation;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class y70 {
    public static final y70 a = new y70(Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "AdWorker");
        thread.setDaemon(true);
        return thread;
    }));

    private final ExecutorService executor;

    private y70(ExecutorService executor) {
        this.executor = executor;
    }

    /** submit: the future completes with null once task has run, or with what it threw. */
    public cw1 a(Runnable task) {
        cw1 future = new cw1();
        executor.execute(() -> {
            try {
                task.run();
                future.set(null);
            } catch (Throwable e) {
                future.h(e);
            }
        });
        return future;
    }
}
