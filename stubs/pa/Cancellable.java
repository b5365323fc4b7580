/** Stand-in for RxJava's Cancellable: cancel() runs when an emitter is disposed. */
package pa;

public interface Cancellable extends io.reactivex.rxjava3.functions.Cancellable {
    /**
     * Throws nothing checked, unlike RxJava's cancel(), which declares Throwable.
     */
    @Override
    void cancel();
}
