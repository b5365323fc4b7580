/** Stand-in for RxJavaPlugins: j(error) = onError(error); the same type as
 * plugins.RxPlugins. */
package app.mediation;

public final class RxJavaPlugins extends plugins.RxPlugins {
    /**
     * Static; it only forwards error, unchanged, to the inherited onError.
     */
    public static void j(Throwable error) {
        onError(error);
    }
}
