/** Stand-in for Guava's TimeoutFuture.TimeoutFutureException: a timed-out future's failure. */
package app.mediation;

import java.util.concurrent.TimeoutException;

public final class lw1 extends TimeoutException {
    public lw1(String message) {
        super(message);
    }
}
