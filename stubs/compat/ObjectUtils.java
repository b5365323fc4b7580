/** Stand-in for Kotlin's Intrinsics (areEqual, checkNotNullParameter); app.mediation.StringUtils too. */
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

    /** Throws Kotlin's NullPointerException when a non-null parameter is given null. */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            // The message leaves out the method that Kotlin names too.
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }
}
