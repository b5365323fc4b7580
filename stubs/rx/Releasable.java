/** Stand-in for RxJava's Disposable under the name ValueObserver uses: the same type as na.Disposable. */
package rx;

public interface Releasable extends na.Disposable {}
