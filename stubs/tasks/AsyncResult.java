/** Stand-in for Play services' Task under its generic name, as the auth task provider types it: the same TaskResult. */
package tasks;

public class AsyncResult<T> extends TaskResult {
}
