/** Stand-in for RxJava's ObservableDebounceTimed: passes on a value once no newer one came for a
 * while. */
package app.rx.operators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.TimeUnit;

public final class DebounceStream<T> extends ma.Observable<T> {
    /**
     * The caller passes the unit (milliseconds) and the scheduler but no timeout; 300 ms, a pause
     * between typed characters, is used.
     */
    public DebounceStream(Observable<T> source, Scheduler scheduler) {
        super(source.debounce(300L, TimeUnit.MILLISECONDS, scheduler));
    }
}
