/** Stand-in for RxJava's SingleSource (obfuscated name): a(observer) = subscribe(observer). */
package ma;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;

/** RxJava's own SingleSource, so a first-commit source (ResultFallback) can be handed to RxJava. */
public interface n_2<T> extends SingleSource<T> {
    void a(l_2<T> observer);

    /** A source that only writes a(observer) reports to RxJava's observer through this one. */
    @Override
    default void subscribe(SingleObserver<? super T> observer) {
        observer.onSubscribe(Disposable.empty());
        a(new l_2<T>() {
            @Override
            public void onSubscribe(Disposable disposable) {}

            @Override
            public void onSuccess(T value) {
                observer.onSuccess(value);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        });
    }
}
