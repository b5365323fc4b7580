/** Stand-in for RxJava's ObservableFromCallable (obfuscated name): emits the callable's result. */
package va;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.Callable;

public final class g_2<T> extends ma.d_2<T> {
    public g_2(Callable<? extends T> callable) {
        super(Observable.fromCallable(callable));
    }
}
