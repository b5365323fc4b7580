/** Stand-in for RxJava's Consumer under the name CallbackHandler implements: the same type as
 * pa.d_2. */
package functions;

/** Implementers write accept; b, the obfuscated name, hands on to it. */
public interface ResultCallback<T> extends pa.d_2<T> {
    @Override
    void accept(T value);

    @Override
    default void b(T value) {
        accept(value);
    }
}
