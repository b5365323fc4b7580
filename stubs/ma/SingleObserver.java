/** Stand-in for RxJava's SingleObserver: b(error) = onError, c(value) = onSuccess. */
package ma;


public interface SingleObserver<T> extends io.reactivex.rxjava3.core.SingleObserver<T> {
    default void b(Throwable error) {
        onError(error);
    }

    default void c(T value) {
        onSuccess(value);
    }
}
