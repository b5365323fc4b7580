/** Stand-in for RxJava's CompletableObserver as the app reaches it through ta.CompletableCreate.Emitter.r. */
package ma;

/**
 * Only onComplete here; RxJava's CompletableObserver also has onSubscribe and onError.
 */
public interface CompletableObserver {
    void onComplete();
}
