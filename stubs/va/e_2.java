/** Stand-in for RxJava's ObservableHide (obfuscated name): passes on what its source emits. */
package va;

import io.reactivex.rxjava3.core.ObservableSource;

public class e_2<T> extends ma.d_2<T> {
    public e_2(ObservableSource<T> source) {
        super(source);
    }
}
