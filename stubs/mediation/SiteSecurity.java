/** Stand-in for kotlin.Pair under this name: the page's certificate status and subject, an app.mediation.qj0. */
package mediation;

import app.mediation.qj0;

public final class SiteSecurity<A, B> extends qj0<A, B> {
    public SiteSecurity(A first, B second) {
        super(first, second);
    }
}
