/** Stand-in for a second class R8 merged from one-method library lambdas; CompatUtils only builds one. */
package app.mediation;

public final class ResultFactoryAlt {
    /** Which of the merged lambdas this instance is. */
    public final int kind;

    public ResultFactoryAlt(int kind) {
        this.kind = kind;
    }
}
