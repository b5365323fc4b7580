/** Stand-in for kotlin.Pair under this name: app.model.Pair; the loading-state pairs (StateValue) are ones. */
package data;

public class Pair<A, B> extends app.model.Pair<A, B> {
    public Pair(A first, B second) {
        super(first, second);
    }
}
