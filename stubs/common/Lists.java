/** Stand-in for Kotlin's CollectionsKt.last under this name: app.mediation.be.b. */
package common;

import app.mediation.be;

import java.util.List;

public final class Lists {
    public static <T> T last(List<T> items) {
        return be.b(items);
    }
}
