/** Stand-in for kotlin.Pair under this name: the page's certificate status and subject, an app.mediation.Pair. */
package mediation;

import app.mediation.Pair;

public final class SiteSecurity<A, B> extends Pair<A, B> {
    public SiteSecurity(A first, B second) {
        super(first, second);
    }
}
