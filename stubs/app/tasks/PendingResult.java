/** Stand-in for Play services' Task under the names CallbackTask uses. */
package app.tasks;

public class PendingResult extends o7.Task {
    public boolean succeeded() {
        return isSuccessful();
    }

    public Object result() {
        return getResult();
    }

    public Exception error() {
        return getException();
    }
}
