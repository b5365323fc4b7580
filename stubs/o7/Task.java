/** Stand-in for Play services' Task: the outcome of work, a result or an exception once complete. */
package o7;

public class Task {
    boolean complete;
    Object result;
    Exception exception;

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public Object getResult() {
        // No checks: Play services' getResult throws when the task is incomplete or failed.
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
