/** Stand-in for RxJava's CompletableTimer: completes once the delay has passed on the scheduler. */
package completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.TimeUnit;

public final class TimerCompletable extends Completable {
    private final Scheduler scheduler;

    /**
     * TabsFragment checks the unit (minutes) but passes no amount: its value was lost. Three minutes
     * stand in for it, the time the private-tab switch's label names.
     */
    public TimerCompletable(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.timer(3L, TimeUnit.MINUTES, scheduler).subscribe(observer);
    }
}
