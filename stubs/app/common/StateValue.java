/** Stand-in for kotlin.Pair under this name: app.model.Pair, by way of data.Pair, the type its readers cast to. */
package app.common;

import data.Pair;

public class StateValue<A, B> extends Pair<A, B> {
    public StateValue(A first, B second) {
        super(first, second);
    }
}
