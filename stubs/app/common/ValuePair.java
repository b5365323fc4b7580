/** Stand-in for kotlin.Pair under this name: app.model.Pair, by way of StateValue (whose subject it enters). */
package app.common;

public final class ValuePair<A, B> extends StateValue<A, B> {
    public ValuePair(A first, B second) {
        super(first, second);
    }
}
