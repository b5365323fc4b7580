/** Stand-in for RxJava's Disposable under the name ValueObserver uses: the same type as na.b_2. */
package rx;

public interface Releasable extends na.b_2 {}
