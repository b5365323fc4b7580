/** Stand-in for Play services' Task under its public names. */
package tasks;

public class TaskResult extends o7.Task {
    public boolean isSuccessful() {
        return m();
    }

    public Object getResult() {
        return j();
    }

    public Exception getException() {
        return i();
    }
}
