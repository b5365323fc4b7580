/** Stand-in for RxJava's CompositeDisposable. */
package na;

import io.reactivex.rxjava3.disposables.Disposable;

/** Hands on to RxJava's CompositeDisposable, which is final and so is held, not extended. */
public class CompositeDisposable implements io.reactivex.rxjava3.disposables.Disposable {
    private final io.reactivex.rxjava3.disposables.CompositeDisposable set = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /**
     * Returns nothing, unlike RxJava's add, whose false means the set was already disposed and
     * disposed the argument.
     */
    public final void add(Disposable disposable) {
        set.add(disposable);
    }

    /** Disposes what the set holds and keeps it open for more. */
    public final void clear() {
        set.clear();
    }

    @Override
    public final void dispose() {
        set.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return set.isDisposed();
    }
}
