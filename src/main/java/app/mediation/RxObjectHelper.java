/** Stand-in for RxJava's ObjectHelper: verifyPrefetch(prefetch) = verifyPositive(prefetch, "prefetch"). */
package app.mediation;

import io.reactivex.rxjava3.internal.functions.ObjectHelper;

public final class RxObjectHelper {
    public static int verifyPrefetch(int prefetch) {
        // Throws IllegalArgumentException when prefetch is 0 or negative; otherwise returns it
        // unchanged, so 128 gives 128.
        return ObjectHelper.verifyPositive(prefetch, "prefetch");
    }
}
