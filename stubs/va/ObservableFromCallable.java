/** Stand-in for RxJava's ObservableFromCallable: emits the callable's result. */
package va;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.Callable;

public final class ObservableFromCallable<T> extends ma.Observable<T> {
    public ObservableFromCallable(Callable<? extends T> callable) {
        super(Observable.fromCallable(callable));
    }
}
