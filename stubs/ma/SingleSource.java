/** Stand-in for RxJava's SingleSource: a(observer) = subscribe(observer). */
package ma;

import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

/** RxJava's own SingleSource, so an app source (ResultFallback) can be handed to RxJava. */
public interface SingleSource<T> extends io.reactivex.rxjava3.core.SingleSource<T> {
    void a(io.reactivex.rxjava3.core.SingleObserver<T> observer);

    /** A source that only writes a(observer) reports to RxJava's observer through this one. */
    @Override
    default void subscribe(io.reactivex.rxjava3.core.SingleObserver<? super T> observer) {
        // Downstream gets Disposable.empty() and the source's own disposable is dropped, so
        // disposing never reaches a().
        observer.onSubscribe(Disposable.empty());
        a(new SingleObserver<T>() {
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
