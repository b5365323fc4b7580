/** Stand-in for a Mobile Ads internal task (obfuscated) that does its work on its own executor c. */
package app.mediation;

import java.util.concurrent.Executor;

public abstract class yw0 implements Runnable {
    public final Executor c;

    protected yw0(Executor c) {
        this.c = c;
    }
}
