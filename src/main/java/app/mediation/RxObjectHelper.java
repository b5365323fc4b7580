/** Stand-in for RxJava's ObjectHelper (obfuscated name): e(prefetch) = verifyPositive(prefetch,
 * "prefetch"). */
package app.mediation;

import io.reactivex.rxjava3.internal.functions.ObjectHelper;

public final class RxObjectHelper {
    public static int e(int prefetch) {
        return ObjectHelper.verifyPositive(prefetch, "prefetch");
    }
}
