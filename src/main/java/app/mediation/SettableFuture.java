/**
 * Stand-in for Guava's ListenableFuture, with AbstractFuture/SettableFuture's work on a
 * CompletableFuture: completed by set, by setException or by setFuture.
 */
package app.mediation;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * All state lives in one CompletableFuture, so whichever of set, setException or cancel comes
 * first wins, and the later calls return false.
 */
public class SettableFuture implements ResultFuture {
    private final CompletableFuture<Object> outcome = new CompletableFuture<>();

    /** Completes with value; false when already done. */
    public boolean set(Object value) {
        return outcome.complete(value);
    }

    /** setException */
    public boolean setException(Throwable error) {
        // get later throws this error wrapped in ExecutionException.
        return outcome.completeExceptionally(error);
    }

    /** setFuture: completes like other once other is done. */
    public void setFuture(SettableFuture other) {
        // The executor is Runnable::run, so the copy runs on the thread that completes other.
        other.addListener(() -> {
            try {
                set(other.get());
            } catch (ExecutionException e) {
                // Unwraps the cause so this future fails with the same error, not with an
                // ExecutionException nested inside another.
                setException(e.getCause());
            } catch (Throwable e) {
                // Cancelled or interrupted: this one ends the same way.
                if (other.isCancelled()) {
                    // cancel(false), because this future runs no task that could be interrupted.
                    cancel(false);
                } else {
                    setException(e);
                }
            }
        }, Runnable::run);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // whenComplete fires after a value, an error or a cancellation, and fires at once when
        // outcome is already done; the listener is only told that the future is done, not how.
        outcome.whenComplete((value, error) -> executor.execute(listener));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return outcome.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return outcome.isCancelled();
    }

    @Override
    public boolean isDone() {
        return outcome.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        // Throws CancellationException after cancel, or ExecutionException wrapping the
        // setException error.
        return outcome.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return outcome.get(timeout, unit);
    }
}
