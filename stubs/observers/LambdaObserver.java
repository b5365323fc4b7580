/** Stand-in for RxJava's LambdaObserver under the name WebViewFragment uses: the same type as
 * sa.h_2. */
package observers;

import io.reactivex.rxjava3.functions.Consumer;

public final class LambdaObserver<T> extends sa.h_2<T> implements reactive.Disposable {
    public LambdaObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        super(onNext, onError);
    }
}
