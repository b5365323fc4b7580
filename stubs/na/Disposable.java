/** Stand-in for RxJava's Disposable. */
package na;

/**
 * The one Disposable type: RxJava's own.
 * reactive.Disposable, disposables.Disposable and rx.Releasable extend it.
 */
public interface Disposable extends io.reactivex.rxjava3.disposables.Disposable {
}
