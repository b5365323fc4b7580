/** Stand-in for RxJava's Action under the name LifecycleDisposableObserver uses: the same type as
 * pa.a_2. */
package functions;

public interface Action extends pa.a_2 {}
