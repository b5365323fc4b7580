/** Stand-in for RxJava's SingleObserver (obfuscated name): b(error) = onError, c(value) = onSuccess. */
package ma;

import io.reactivex.rxjava3.core.SingleObserver;

public interface l_2<T> extends SingleObserver<T> {
    default void b(Throwable error) {
        onError(error);
    }

    default void c(T value) {
        onSuccess(value);
    }
}
