/** Stand-in for RxJava's Cancellable under the name CursorCloser implements: the same type as
 * pa.Cancellable. */
package functions;

public interface Cancellable extends pa.Cancellable {}
