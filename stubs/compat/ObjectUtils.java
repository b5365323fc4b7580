/** Stand-in for Kotlin's Intrinsics.areEqual: null-safe equality; app.compat.ObjectUtils and common.StringUtils too. */
package compat;

import java.util.Objects;

public class ObjectUtils {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** areEqual, under the name ChangeIconConfirmListener calls. */
    public static boolean equals(Object first, Object second) {
        return areEqual(first, second);
    }
}
