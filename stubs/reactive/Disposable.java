/** Stand-in for RxJava's Disposable under the name MyShimmerView uses: the same type as na.b_2. */
package reactive;

public interface Disposable extends na.b_2 {}
