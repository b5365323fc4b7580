/** Stand-in for RxJava's SingleOnSubscribe. */
package ma;

import io.reactivex.rxjava3.core.SingleObserver;

public interface SingleOnSubscribe<T> {
    void subscribe(SingleEmitter<T> emitter);
}
