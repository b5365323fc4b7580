/** Stand-in for RxJava's Disposable under the name LeakHelper uses: the same type as na.Disposable. */
package disposables;

public interface Disposable extends na.Disposable {}
