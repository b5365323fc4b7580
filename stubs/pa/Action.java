/** Stand-in for RxJava's Action: run() is called when a source completes. */
package pa;

/** RxJava's own Action, whose run() here throws nothing checked. */
public interface Action extends io.reactivex.rxjava3.functions.Action {
    @Override
    void run();
}
