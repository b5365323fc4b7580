/** Stand-in for RxJava's Consumer under the name CallbackHandler implements: the same type as
 * pa.Consumer. */
package functions;

/** Implementers write accept; b, the obfuscated name, hands on to it. */
public interface ResultCallback<T> extends pa.Consumer<T> {
    @Override
    void accept(T value);

    @Override
    default void b(T value) {
        accept(value);
    }
}
