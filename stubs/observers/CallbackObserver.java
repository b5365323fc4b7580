/** Stand-in for RxJava's CallbackCompletableObserver: runs an action when a completable completes. */
package observers;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

/** Hands every call on to RxJava's own, which is final and so is held, not extended. */
public final class CallbackObserver implements CompletableObserver, io.reactivex.rxjava3.disposables.Disposable {
    private final CallbackCompletableObserver real;

    /** Errors go to RxJava's global handler, as with RxJava's Completable.subscribe(onComplete). */
    public CallbackObserver(Action onComplete) {
        real = new CallbackCompletableObserver(handlers.ErrorHandlers.DEFAULT, onComplete);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        real.onSubscribe(disposable);
    }

    @Override
    public void onComplete() {
        real.onComplete();
    }

    @Override
    public void onError(Throwable error) {
        real.onError(error);
    }

    @Override
    public void dispose() {
        real.dispose();
    }

    @Override
    public boolean isDisposed() {
        return real.isDisposed();
    }
}
