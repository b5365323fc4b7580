/** Stand-in for Play services' TaskCompletionSource: completes its task once. */
package o7;

public class TaskCompletionSource {
    public final Task task = new Task();

    /** setResult(result) */
    public void setResult(Object result) {
        synchronized (task) {
            if (task.complete) throw new IllegalStateException("Task is already complete");
            task.complete = true;
            // Sets fields only; Play services also runs the task's completion listeners.
            task.result = result;
        }
    }

    /** setException(exception) */
    public void setException(Exception exception) {
        synchronized (task) {
            if (task.complete) throw new IllegalStateException("Task is already complete");
            task.complete = true;
            task.exception = exception;
        }
    }
}
