/** Stand-in for RxJava's LambdaObserver under the name SearchSuggestionFragment uses: the same type
 * as sa.h_2. */
package app.rx.observers;

import io.reactivex.rxjava3.functions.Consumer;

public final class CallbackObserver<T> extends sa.h_2<T> {
    public CallbackObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        super(onNext, onError);
    }
}
