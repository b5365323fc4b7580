/** Stand-in for RxJava's ObservableTimer (obfuscated name): emits 0L once the delay has passed. */
package va;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.TimeUnit;

public final class m_2 extends ma.d_2<Long> {
    /** The delay is in milliseconds, the unit RxUtils.delayedCallback checks but does not pass. */
    public m_2(long delay, Scheduler scheduler) {
        super(Observable.timer(delay, TimeUnit.MILLISECONDS, scheduler));
    }
}
