/** Stand-in for RxJava's Function under the name ActionDispatcher implements: the same type as
 * pa.Function. */
package reactive;

/** Implementers write apply; a_6, the obfuscated name, hands on to it. */
public interface Function<T, R> extends pa.Function<T, R> {
    @Override
    R apply(T value);

    @Override
    default R a_6(T value) {
        return apply(value);
    }
}
