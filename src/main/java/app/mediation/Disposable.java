/** Stand-in for RxJava's Disposable under the name CompatUtils uses: the same type as na.b_2. */
package app.mediation;

public interface Disposable extends na.b_2 {
}
