/** Stand-in for a second class R8 merged from one-method library lambdas; CompatUtils only builds one. */
package app.mediation;

/**
 * Like ResultFactory, it has no fields or methods and carries no state.
 */
public final class ResultFactoryAlt {
    /** kind is the tag of R8's merged class, not used. */
    public ResultFactoryAlt(int kind) {
    }
}
