/** Stand-in for a Mobile Ads merged runnable (obfuscated, kind-chosen): the code uses only kind 4, which runs a yw0's work once it is on yw0's executor. */
package app.core2;

import app.mediation.yw0;

public final class ExecutorTask implements Runnable {
    private final yw0 task;

    public ExecutorTask(Object target, int kind) {
        this.task = (yw0) target;
    }

    @Override
    public void run() {
        task.run();
    }
}
