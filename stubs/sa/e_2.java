/** Stand-in for RxJava's ConsumerSingleObserver (obfuscated name): a single's observer calling
 * onSuccess / onError consumers. */
package sa;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

/** Hands every call on to RxJava's own, which is final and so is held, not extended. */
public class e_2<T> implements ma.l_2<T>, na.b_2 {
    private final ConsumerSingleObserver<T> real;

    public e_2(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        real = new ConsumerSingleObserver<>(onSuccess, onError);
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
