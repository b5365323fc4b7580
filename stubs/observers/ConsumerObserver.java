/** Stand-in for RxJava's ConsumerSingleObserver under the name DownloadStarter uses: the same type
 * as sa.ConsumerSingleObserver. */
package observers;

import io.reactivex.rxjava3.functions.Consumer;

/** Errors go to RxJava's global handler, as with RxJava's Single.subscribe(onSuccess). */
public final class ConsumerObserver<T> extends sa.ConsumerSingleObserver<T> implements io.reactivex.rxjava3.disposables.Disposable {
    public ConsumerObserver(Consumer<? super T> onSuccess) {
        super(onSuccess, handlers.ErrorHandlers.DEFAULT);
    }
}
