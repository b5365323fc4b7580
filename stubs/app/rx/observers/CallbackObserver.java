/** Stand-in for RxJava's LambdaObserver under the name SearchSuggestionFragment uses: the same type
 * as sa.LambdaObserver. */
package app.rx.observers;

import io.reactivex.rxjava3.functions.Consumer;

public final class CallbackObserver<T> extends sa.LambdaObserver<T> {
    public CallbackObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        super(onNext, onError);
    }
}
