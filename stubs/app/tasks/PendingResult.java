/** Stand-in for Play services' Task under the names CallbackTask uses. */
package app.tasks;

public class PendingResult extends o7.Task {
    public boolean succeeded() {
        return m();
    }

    public Object result() {
        return j();
    }

    public Exception error() {
        return i();
    }
}
