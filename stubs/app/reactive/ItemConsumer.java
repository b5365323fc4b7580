/** Stand-in for RxJava's Consumer under the name CallbackTask implements: the same type as pa.d_2. */
package app.reactive;

/** Implementers write accept; b, the obfuscated name, hands on to it. */
public interface ItemConsumer<T> extends pa.d_2<T> {
    @Override
    void accept(T value);

    @Override
    default void b(T value) {
        accept(value);
    }
}
