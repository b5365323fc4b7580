/** Stand-in for RxJava's ObservableHide: passes on what its source emits. */
package va;

import io.reactivex.rxjava3.core.ObservableSource;

public class ObservableHide<T> extends ma.Observable<T> {
    public ObservableHide(ObservableSource<T> source) {
        super(source);
    }
}
