/** Stand-in for RxJava's DisposableLambdaObserver: tells onSubscribe of the subscription and runs
 * onDispose on dispose. */
package observers;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class DisposableLambdaObserver<T> extends sa.LambdaObserver<T> {
    /**
     * Hands on to RxJava's own. onSubscribe receives the upstream as an io.reactivex.rxjava3.disposables.Disposable, the Disposable type
     * the app's consumers cast to (MultiTargetCallback).
     */
    public DisposableLambdaObserver(Observer<? super T> downstream, Consumer<? super io.reactivex.rxjava3.disposables.Disposable> onSubscribe,
            Action onDispose) {
        super(new io.reactivex.rxjava3.internal.observers.DisposableLambdaObserver<>(downstream,
                upstream -> onSubscribe.accept(new io.reactivex.rxjava3.disposables.Disposable() {
                    @Override
                    public void dispose() {
                        upstream.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return upstream.isDisposed();
                    }
                }), onDispose));
    }
}
