/** Stand-in for RxJava's SingleEmitter: the type a single's source receives;
 * wa.SingleCreate.Emitter is its one implementation. */
package ma;

/**
 * Declares no methods here, unlike RxJava's SingleEmitter, which has onSuccess and onError.
 */
public interface SingleEmitter<T> {}
