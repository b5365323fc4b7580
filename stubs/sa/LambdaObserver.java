/** Stand-in for RxJava's LambdaObserver: an observer calling onNext / onError
 * consumers, and a Disposable. */
package sa;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

/**
 * Hands every call on to RxJava's own observer, which is final and so is held, not extended.
 * observers.DisposableLambdaObserver extends it.
 */
public class LambdaObserver<T> implements Observer<T>, io.reactivex.rxjava3.disposables.Disposable {
    private final Observer<T> real;

    public LambdaObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        // Completion and subscription run no callback here, because the empty action and consumer
        // fill the two further parameters of RxJava's observer.
        this(new io.reactivex.rxjava3.internal.observers.LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    /** real must also be a Disposable, as RxJava's observers are. */
    protected LambdaObserver(Observer<T> real) {
        this.real = real;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        real.onSubscribe(disposable);
    }

    @Override
    public final void onNext(T value) {
        real.onNext(value);
    }

    @Override
    public final void onError(Throwable error) {
        real.onError(error);
    }

    @Override
    public final void onComplete() {
        real.onComplete();
    }

    @Override
    public final void dispose() {
        ((Disposable) real).dispose();
    }

    @Override
    public final boolean isDisposed() {
        return ((Disposable) real).isDisposed();
    }
}
