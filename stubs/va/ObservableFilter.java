/** Stand-in for RxJava's ObservableFilter: passes on the values the predicate
 * accepts. */
package va;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Predicate;

public class ObservableFilter<T> extends ma.Observable<T> {
    public ObservableFilter(Observable<T> source, Predicate<? super T> predicate) {
        super(source.filter(predicate));
    }
}
