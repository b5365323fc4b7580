/** Stand-in for RxJava's CompletableObserveOn: delivers the source's outcome on the scheduler;
 * k(observer) = subscribe. */
package completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;

/** LifecycleDisposableObserver holds it as androidx.fragment.app.x_2, the completable whose k
 * subscribes. */
public final class ObserveOnCompletable extends Completable
        implements androidx.fragment.app.x_2<CompletableObserver> {
    private final CompletableSource source;
    private final Scheduler scheduler;

    public ObserveOnCompletable(CompletableSource source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.wrap(source).observeOn(scheduler).subscribe(observer);
    }

    @Override
    public void k(CompletableObserver observer) {
        subscribe(observer);
    }
}
