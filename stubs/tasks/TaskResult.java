/** Stand-in for Play services' Task under its public names. */
package tasks;

public class TaskResult extends o7.Task {
    public boolean isSuccessful() {
        return isSuccessful();
    }

    public Object getResult() {
        return getResult();
    }

    public Exception getException() {
        return getException();
    }
}
