/** Stand-in for RxJava's Disposable under the name CompatUtils uses: the same type as io.reactivex.rxjava3.disposables.Disposable. */
package app.mediation;

/**
 * Adds no methods to the RxJava Disposable it extends; it gives that contract a name in this
 * package.
 */
public interface Disposable extends io.reactivex.rxjava3.disposables.Disposable {
}
