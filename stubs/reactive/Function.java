/** Stand-in for RxJava's Function under the name ActionDispatcher implements: the same type as
 * pa.Function. */
package reactive;

/** Implementers write apply. */
public interface Function<T, R> extends pa.Function<T, R> {
    @Override
    R apply(T value);
}
