/**
 * Stand-in for Guava's TimeoutFuture: completes like its delegateRef, or fails with TimeoutFutureException and cancels the
 * delegate when the timer fires first. The firing is TaskRunner kind 6.
 */
package app.mediation;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.core2.TaskRunner;

public final class TimeoutFuture extends SettableFuture {
    public SettableFuture delegateRef;
    /**
     * The handle that schedule returned, kept under its Delayed supertype.
     */
    public Delayed timer;

    /**
     * Private, so create is the only way in and timer is always set before create returns.
     */
    private TimeoutFuture(SettableFuture delegate) {
        this.delegateRef = delegate;
    }

    /** delegate's outcome, or a timeout after time in unit on scheduler. */
    public static TimeoutFuture create(SettableFuture delegate, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        // result starts incomplete and has no deadline until the schedule call below.
        TimeoutFuture result = new TimeoutFuture(delegate);
        // One runner for both: whichever runs first clears its target, so the other does nothing.
        TaskRunner fire = new TaskRunner(result, 6);
        // A time of 0 or less makes fire eligible to run as soon as the scheduler can.
        result.timer = scheduler.schedule(fire, time, unit);
        // Runnable::run runs fire on whatever thread completes delegate, or right here if delegate
        // is already done.
        delegate.addListener(fire, Runnable::run);
        return result;
    }
}
