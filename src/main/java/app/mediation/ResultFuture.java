/** Stand-in for Guava's ListenableFuture: a Future that also runs listeners once it is done. */
package app.mediation;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Extends the raw Future, so get returns Object and callers must cast the result.
 */
public interface ResultFuture extends Future {
    /** Runs listener on executor once this is done (at once if it already is). */
    void addListener(Runnable listener, Executor executor);
}
