/** Stand-in for Play services' TaskCompletionSource: completes its task once. */
package o7;

public class j_2 {
    public final i_2 task = new i_2();

    /** setResult(result) */
    public void d(Object result) {
        synchronized (task) {
            if (task.complete) throw new IllegalStateException("Task is already complete");
            task.complete = true;
            task.result = result;
        }
    }

    /** setException(exception) */
    public void c(Exception exception) {
        synchronized (task) {
            if (task.complete) throw new IllegalStateException("Task is already complete");
            task.complete = true;
            task.exception = exception;
        }
    }
}
