/** Stand-in for RxJava's CompletableObserver as the first commit reaches it through ta.CompletableCreate.Emitter.r. */
package ma;

import io.reactivex.rxjava3.core.SingleObserver;

public interface CompletableObserver {
    void onComplete();
}
