/** Stand-in for a Mobile Ads merged runnable (obfuscated, kind-chosen): kind 4 runs a yw0's work once it is on yw0's executor. */
package app.core2;

import app.mediation.yw0;

public final class ExecutorTask implements Runnable {
    public final Object target;
    public final int kind;

    public ExecutorTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((yw0) target).run();
        }
    }
}
