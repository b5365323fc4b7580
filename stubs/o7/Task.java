/** Stand-in for Play services' Task: the outcome of work, a result or an exception once complete. */
package o7;

public class Task {
    boolean complete;
    Object result;
    Exception exception;

    /** isSuccessful() */
    public boolean m() {
        return complete && exception == null;
    }

    /** getResult() */
    public Object j() {
        return result;
    }

    /** getException() */
    public Exception i() {
        return exception;
    }
}
