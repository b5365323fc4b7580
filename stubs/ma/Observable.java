/** Stand-in for RxJava's Observable: c = delay, e = observeOn, i = subscribeOn,
 * f = subscribe(observer), g = subscribe(onNext, onError). */
package ma;

import sa.LambdaObserver;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * The one Observable type: a real RxJava Observable that subscribes to the RxJava source it wraps.
 * The operator stand-ins (va.*, ua.ObservableConcatMapSingle, app.rx.operators.*, operators.*) and the subjects extend it
 * and hand their work on to RxJava's operators. subscribeOn and observeOn take the stand-in
 * scheduler and return this type again.
 */
public class Observable<T> extends io.reactivex.rxjava3.core.Observable<T> {
    private final ObservableSource<T> source;

    public Observable(ObservableSource<T> source) {
        this.source = source;
    }

    /** Public, because DownloadStarter and WebViewFragment call it directly. */
    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    public final Observable<T> subscribeOn(Scheduler scheduler) {
        return new Observable<>(subscribeOn((io.reactivex.rxjava3.core.Scheduler) scheduler));
    }

    public final Observable<T> observeOn(Scheduler scheduler) {
        return new Observable<>(observeOn((io.reactivex.rxjava3.core.Scheduler) scheduler));
    }

    /**
     * Returns the LambdaObserver itself, where RxJava's subscribe(onNext, onError) returns a plain
     * Disposable.
     */
    public final LambdaObserver<T> subscribe(pa.Consumer<? super T> onNext,
            pa.Consumer<? super Throwable> onError) {
        return g(onNext, onError);
    }

    public final Observable<T> c(long time, TimeUnit unit) {
        return new Observable<>(delay(time, unit));
    }

    public final Observable<T> e(Scheduler scheduler) {
        return observeOn(scheduler);
    }

    public final Observable<T> i(Scheduler scheduler) {
        return subscribeOn(scheduler);
    }

    public final void f(Observer<? super T> observer) {
        subscribe(observer);
    }

    public final LambdaObserver<T> g(Consumer<? super T> onNext,
            Consumer<? super Throwable> onError) {
        LambdaObserver<T> observer = new LambdaObserver<>(onNext, onError);
        subscribe(observer);
        return observer;
    }
}
