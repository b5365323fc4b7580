/** Stand-in for RxJava's ObservableDebounceTimed: passes on a value once no newer one came for a
 * while. */
package app.rx.operators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.TimeUnit;

public final class DebounceStream<T> extends ma.Observable<T> {
    /**
     * The first commit passes the unit (milliseconds) and the scheduler, but its timeout value was
     * lost; 300 ms, a pause between typed characters, stands in for it.
     */
    public DebounceStream(Observable<T> source, Scheduler scheduler) {
        super(source.debounce(300L, TimeUnit.MILLISECONDS, scheduler));
    }
}
