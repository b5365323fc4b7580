/** Stand-in for RxJava's DisposableHelper: DISPOSED marks a finished emitter. */
package qa;

public enum DisposableHelper implements io.reactivex.rxjava3.disposables.Disposable {
    DISPOSED;

    @Override
    public void dispose() {}

    @Override
    public boolean isDisposed() {
        return true;
    }
}
