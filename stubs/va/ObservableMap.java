/** Stand-in for RxJava's ObservableMap: passes on each value through the function. */
package va;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public class ObservableMap<T, R> extends ma.Observable<R> {
    public ObservableMap(Observable<T> source, Function<? super T, ? extends R> mapper) {
        super(source.map(mapper));
    }
}
