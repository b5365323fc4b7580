/** Stand-in for RxJava's Single: subscribeOn(scheduler), and subscribeActual(observer) made public. */
package reactive;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

/**
 * The one Single type: a real RxJava Single that subscribes to the RxJava source it wraps, and an
 * ma.n_2. wa.a_2, single.* and operators.CallableSource extend it.
 */
public class AsyncSource<T> extends Single<T> implements ma.n_2<T> {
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
    public final void a(ma.l_2<T> observer) {
        subscribe(observer);
    }

    public final AsyncSource<T> subscribeOn(ma.i_2 scheduler) {
        return new AsyncSource<>(subscribeOn((io.reactivex.rxjava3.core.Scheduler) scheduler));
    }
}
