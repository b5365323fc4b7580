/** Stand-in for kotlin.Pair: the page's certificate status and subject, as ObjectPair. */
package app.mediation;

public class Pair<A, B> extends ObjectPair<A, B> {
    /**
     * Passes both values up unchanged; this class adds no behaviour over ObjectPair.
     */
    public Pair(A first, B second) {
        super(first, second);
    }
}
