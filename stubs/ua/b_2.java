/** Stand-in for RxJava's ObservableConcatMapSingle (obfuscated name): maps each value to a single,
 * in order. */
package ua;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

public final class b_2<T, R> extends ma.d_2<R> {
    public b_2(Observable<T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        super(source.concatMapSingle(mapper));
    }
}
