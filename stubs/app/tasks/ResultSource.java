/** Stand-in for Play services' TaskCompletionSource under the names CallbackTask uses. */
package app.tasks;

public class ResultSource extends o7.TaskCompletionSource {
    public void setError(Exception error) {
        setException(error);
    }
}
