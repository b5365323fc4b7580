/** Stand-in for RxJava's Observable: c = delay, e = observeOn, i = subscribeOn,
 * f = subscribe(observer), g = subscribe(onNext, onError). */
package ma;

import io.reactivex.rxjava3.core.SingleObserver;

import app.rx.core.Stream;
import app.rx.observers.CallbackObserver;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * The one Observable type: a real RxJava Observable that subscribes to the RxJava source it wraps.
 * The operator stand-ins (va.*, ua.ObservableConcatMapSingle, app.rx.operators.*, operators.*) and the subjects extend it
 * and hand their work on to RxJava's operators. subscribeOn and observeOn take the stand-in
 * scheduler and return a Stream, which is also a reactive.Observable and an ma.Observable, so the first
 * commit can read the result under any of its three names.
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

    public final Stream<T> subscribeOn(Scheduler scheduler) {
        return new Stream<>(subscribeOn((io.reactivex.rxjava3.core.Scheduler) scheduler));
    }

    public final Stream<T> observeOn(Scheduler scheduler) {
        return new Stream<>(observeOn((io.reactivex.rxjava3.core.Scheduler) scheduler));
    }

    public final CallbackObserver<T> subscribe(pa.Consumer<? super T> onNext,
            pa.Consumer<? super Throwable> onError) {
        return g(onNext, onError);
    }

    public final Stream<T> c(long time, TimeUnit unit) {
        return new Stream<>(delay(time, unit));
    }

    public final Stream<T> e(Scheduler scheduler) {
        return observeOn(scheduler);
    }

    public final Stream<T> i(Scheduler scheduler) {
        return subscribeOn(scheduler);
    }

    public final void f(Observer<? super T> observer) {
        subscribe(observer);
    }

    public final CallbackObserver<T> g(Consumer<? super T> onNext,
            Consumer<? super Throwable> onError) {
        CallbackObserver<T> observer = new CallbackObserver<>(onNext, onError);
        subscribe(observer);
        return observer;
    }
}
