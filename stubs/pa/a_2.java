/** Stand-in for RxJava's Action (obfuscated name): run() is called when a source completes. */
package pa;

/** RxJava's own Action, whose run() here throws nothing checked. */
public interface a_2 extends io.reactivex.rxjava3.functions.Action {
    @Override
    void run();
}
