/** Stand-in for RxJava's ObservableInterval: emits 0, 1, 2 ... once per period. */
package operators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.TimeUnit;

public final class IntervalObservable extends ma.Observable<Long> {
    /** Delays are in seconds, the unit WebViewFragment checks but does not pass. */
    public IntervalObservable(long initialDelay, long period, Scheduler scheduler) {
        super(Observable.interval(initialDelay, period, TimeUnit.SECONDS, scheduler));
    }
}
