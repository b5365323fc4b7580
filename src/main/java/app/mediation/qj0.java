/** Stand-in for kotlin.Pair (obfuscated name): the page's certificate status and subject, as ObjectPair. */
package app.mediation;

public class qj0<A, B> extends ObjectPair<A, B> {
    public qj0(A first, B second) {
        super(first, second);
    }
}
