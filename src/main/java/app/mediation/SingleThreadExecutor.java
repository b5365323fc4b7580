/** Stand-in for a merged library executor lambda; CompatUtils only builds one and nothing runs on it. */
package app.mediation;

/**
 * Not an Executor and has no methods, so it cannot run tasks itself.
 */
public final class SingleThreadExecutor {
    /** kind is the tag of R8's merged class, not used. */
    public SingleThreadExecutor(int kind) {
    }
}
