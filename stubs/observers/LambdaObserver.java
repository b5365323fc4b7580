/** Stand-in for RxJava's LambdaObserver under the name WebViewFragment uses: the same type as
 * sa.LambdaObserver. */
package observers;

import io.reactivex.rxjava3.functions.Consumer;

public final class LambdaObserver<T> extends sa.LambdaObserver<T> implements io.reactivex.rxjava3.disposables.Disposable {
    public LambdaObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        super(onNext, onError);
    }
}
