/** Stand-in for RxJava's CompositeDisposable (obfuscated name): a(d) = add, e() = dispose, clear() = clear. */
package na;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/** Hands on to RxJava's CompositeDisposable, which is final and so is held, not extended. */
public class a_2 implements b_2 {
    private final CompositeDisposable set = new CompositeDisposable();

    public final void a(Disposable disposable) {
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
