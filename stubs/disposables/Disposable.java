/** Stand-in for RxJava's Disposable under the name LeakHelper uses: the same type as na.b_2. */
package disposables;

public interface Disposable extends na.b_2 {}
