/** Stand-in for a Mobile Ads internal task that does its work on its own executor. */
package app.mediation;

import java.util.concurrent.Executor;

/**
 * Base for a Runnable that keeps the Executor it goes with, fixed at construction; subclasses
 * supply run.
 */
public abstract class ExecutorBoundTask implements Runnable {
    public final Executor executor;

    protected ExecutorBoundTask(Executor c) {
        this.executor = c;
    }
}
