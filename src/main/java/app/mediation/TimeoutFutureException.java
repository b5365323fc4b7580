/** Stand-in for Guava's TimeoutFuture.TimeoutFutureException: a timed-out future's failure. */
package app.mediation;

import java.util.concurrent.TimeoutException;

public final class TimeoutFutureException extends TimeoutException {
    /**
     * A subclass of TimeoutException, so catch blocks for TimeoutException also catch it.
     */
    public TimeoutFutureException(String message) {
        super(message);
    }
}
