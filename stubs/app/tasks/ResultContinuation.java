/** Stand-in for Play services' Continuation, as CallbackTask implements it. */
package app.tasks;

public interface ResultContinuation {
    Object then(PendingResult result);
}
