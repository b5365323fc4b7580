/** Stand-in for RxJava's ObservableEmitter: the type a source receives; va.ObservableCreate.CreateEmitter
 * is its one implementation. */
package ma;

/**
 * Declares no methods here, unlike RxJava's ObservableEmitter, which has onNext, onError and
 * onComplete.
 */
public interface ObservableEmitter<T> {}
