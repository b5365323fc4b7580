/** Stand-in for a merged library executor lambda: runs tasks one at a time on its own thread. */
package app.mediation;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SingleThreadExecutor implements Executor {
    /** Which of the merged lambdas this instance is. */
    public final int kind;
    private ExecutorService thread;

    public SingleThreadExecutor(int kind) {
        this.kind = kind;
    }

    /** The thread starts on the first task, so building the executor (as CompatUtils' set-up does) costs nothing. */
    @Override
    public synchronized void execute(Runnable task) {
        if (thread == null) {
            thread = Executors.newSingleThreadExecutor();
        }
        thread.execute(task);
    }
}
