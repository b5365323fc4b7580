/** Stand-in for RxJava's Disposable under the name MyShimmerView uses: the same type as na.Disposable. */
package reactive;

public interface Disposable extends na.Disposable {}
