/** Stand-in for a Mobile Ads internal task (obfuscated) that does its work on its own executor c. */
package app.mediation;

import java.util.concurrent.Executor;

public abstract class ExecutorBoundTask implements Runnable {
    public final Executor c;

    protected ExecutorBoundTask(Executor c) {
        this.c = c;
    }
}
