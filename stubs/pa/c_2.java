/** Stand-in for RxJava's Cancellable (obfuscated name): cancel() runs when an emitter is disposed. */
package pa;

public interface c_2 extends io.reactivex.rxjava3.functions.Cancellable {
    @Override
    void cancel();
}
