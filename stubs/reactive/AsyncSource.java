/** Stand-in for RxJava's Single: subscribeOn(scheduler), and subscribeActual(observer) made public. */
package reactive;

import ma.Scheduler;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

/**
 * The one Single type: a real RxJava Single that subscribes to the RxJava source it wraps, and an
 * ma.SingleSource. wa.SingleCreate, single.* and wa.SingleCreate extend it.
 */
public class AsyncSource<T> extends Single<T> implements ma.SingleSource<T> {
    private final SingleSource<T> source;

    public AsyncSource(SingleSource<T> source) {
        this.source = source;
    }

    /** Public, because DownloadStarter calls it directly. */
    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }

    @Override
    public final void a(io.reactivex.rxjava3.core.SingleObserver<T> observer) {
        subscribe(observer);
    }

    public final AsyncSource<T> subscribeOn(ma.Scheduler scheduler) {
        return new AsyncSource<>(subscribeOn((io.reactivex.rxjava3.core.Scheduler) scheduler));
    }
}
