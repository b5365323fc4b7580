/** Stand-in for RxJava's ObservableConcatMapSingle: maps each value to a single,
 * in order. */
package ua;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

public final class ObservableConcatMapSingle<T, R> extends ma.Observable<R> {
    public ObservableConcatMapSingle(Observable<T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        super(source.concatMapSingle(mapper));
    }
}
