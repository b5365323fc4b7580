/** Stand-in for RxJava's Disposable under the name CompatUtils uses: the same type as na.Disposable. */
package app.mediation;

public interface Disposable extends na.Disposable {
}
