/** Stand-in for RxJava's ObservableTimer: emits 0L once the delay has passed. */
package va;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.TimeUnit;

public final class ObservableTimer extends ma.Observable<Long> {
    /** The delay is in milliseconds, the unit RxUtils.delayedCallback checks but does not pass. */
    public ObservableTimer(long delay, Scheduler scheduler) {
        super(Observable.timer(delay, TimeUnit.MILLISECONDS, scheduler));
    }
}
