/** Stand-in for RxJava's CompletableEmitter: the type a completable's source
 * receives; ta.CompletableCreate.Emitter is its one implementation. */
package ma;

/**
 * Declares no methods here, unlike RxJava's CompletableEmitter, which has onComplete, onError and
 * setCancellable.
 */
public interface CompletableEmitter {}
