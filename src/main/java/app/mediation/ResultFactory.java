/** Stand-in for a class R8 merged from several one-method library lambdas; CompatUtils only builds one. */
package app.mediation;

/**
 * Has no fields or methods, so an instance carries no state.
 */
public final class ResultFactory {
    /** kind is the tag of R8's merged class, not used. */
    public ResultFactory(int kind) {
    }
}
