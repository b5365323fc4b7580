/** Stand-in for RxJava's CompletableObserveOn: delivers the source's outcome on the scheduler. */
package completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;

/** PrivateTabAutoCloseObserver holds it as a CompletableSource. */
public final class ObserveOnCompletable extends Completable {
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
}
