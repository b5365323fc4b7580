/** Stand-in for kotlin.Pair under this name: app.model.Pair. */
package app.mediation;

import app.model.Pair;

public class ObjectPair<A, B> extends Pair<A, B> {
    /**
     * Adds nothing; both values go unchanged to the app.model.Pair constructor.
     */
    public ObjectPair(A first, B second) {
        super(first, second);
    }
}
