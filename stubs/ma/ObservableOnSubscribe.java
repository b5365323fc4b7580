/** Stand-in for RxJava's ObservableOnSubscribe. */
package ma;

import io.reactivex.rxjava3.core.SingleObserver;

public interface ObservableOnSubscribe<T> {
    void subscribe(ObservableEmitter<T> emitter);
}
