/** Stand-in for RxJava's Action under the name LifecycleDisposableObserver uses: the same type as
 * pa.Action. */
package functions;

public interface Action extends pa.Action {}
