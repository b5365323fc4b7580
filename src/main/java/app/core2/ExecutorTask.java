/** Stand-in for a Mobile Ads merged runnable (kind-chosen): the code uses only kind 4, which runs a ExecutorBoundTask's work once it is on ExecutorBoundTask's executor. */
package app.core2;

import app.mediation.ExecutorBoundTask;

public final class ExecutorTask implements Runnable {
    private final ExecutorBoundTask task;

    public ExecutorTask(Object target, int kind) {
        // A target that is not an ExecutorBoundTask fails here with ClassCastException, before
        // anything runs.
        this.task = (ExecutorBoundTask) target;
    }

    @Override
    public void run() {
        // Runs the task on whichever thread calls run.
        task.run();
    }
}
