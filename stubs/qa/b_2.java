/** Stand-in for RxJava's DisposableHelper (obfuscated name): DISPOSED marks a finished emitter. */
package qa;

public enum b_2 implements na.b_2 {
    DISPOSED;

    @Override
    public void dispose() {}

    @Override
    public boolean isDisposed() {
        return true;
    }
}
