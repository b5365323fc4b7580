/** Stand-in for RxJava's Cancellable under the name CursorCloser implements: the same type as
 * pa.c_2. */
package functions;

public interface Cancellable extends pa.c_2 {}
