/** Stand-in for Kotlin's CollectionsKt.last under this name: app.mediation.CollectionsKt.b. */
package common;

import app.mediation.CollectionsKt;

import java.util.List;

public final class Lists {
    public static <T> T last(List<T> items) {
        return CollectionsKt.last(items);
    }
}
