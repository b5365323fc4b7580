/** Stand-in for RxJava's ObservableMap (obfuscated name): passes on each value through the function. */
package va;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public class i_2<T, R> extends ma.d_2<R> {
    public i_2(Observable<T> source, Function<? super T, ? extends R> mapper) {
        super(source.map(mapper));
    }
}
