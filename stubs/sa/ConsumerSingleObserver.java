/** Stand-in for RxJava's ConsumerSingleObserver: a single's observer calling
 * onSuccess / onError consumers. */
package sa;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/** Hands every call on to RxJava's own, which is final and so is held, not extended. */
public class ConsumerSingleObserver<T> implements io.reactivex.rxjava3.core.SingleObserver<T>, io.reactivex.rxjava3.disposables.Disposable {
    private final io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<T> real;

    public ConsumerSingleObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        real = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        real.onSubscribe(disposable);
    }

    @Override
    public final void onSuccess(T value) {
        real.onSuccess(value);
    }

    @Override
    public final void onError(Throwable error) {
        real.onError(error);
    }

    @Override
    public final void dispose() {
        real.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return real.isDisposed();
    }
}
