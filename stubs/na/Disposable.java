/** Stand-in for RxJava's Disposable: e() = dispose(), h() = isDisposed(). */
package na;

/**
 * The one Disposable type: RxJava's own, with the obfuscated names RxUtils calls.
 * reactive.Disposable, disposables.Disposable and rx.Releasable extend it.
 */
public interface Disposable extends io.reactivex.rxjava3.disposables.Disposable {
    default void e() {
        dispose();
    }

    default boolean h() {
        return isDisposed();
    }
}
