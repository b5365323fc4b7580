/** Stand-in for a class R8 merged from several one-method library lambdas; CompatUtils only builds one. */
package app.mediation;

public final class ResultFactory {
    /** Which of the merged lambdas this instance is. */
    public final int kind;

    public ResultFactory(int kind) {
        this.kind = kind;
    }
}
