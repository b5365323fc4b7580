/** Stand-in for RxJava's Consumer under the name CallbackHandler implements: the same type as
 * pa.Consumer. */
package functions;

/** Implementers write accept. */
public interface ResultCallback<T> extends pa.Consumer<T> {
    @Override
    void accept(T value);
}
