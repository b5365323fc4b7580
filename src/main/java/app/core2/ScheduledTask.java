/*
 * Base for background work: schedule submits to BackgroundExecutor a kind-0 TaskRunner, built once
 * per instance, which calls execute.
 */
package app.core2;

import app.mediation.SettableFuture;
import app.mediation.BackgroundExecutor;

public abstract class ScheduledTask {
    public final TaskRunner runner;

    public ScheduledTask() {
        this.runner = new TaskRunner(this, 0);
    }

    public abstract void execute();

    public SettableFuture schedule() {
        return BackgroundExecutor.INSTANCE.submit(runner);
    }
}
