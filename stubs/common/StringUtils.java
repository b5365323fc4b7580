/** Stand-in for Kotlin's Intrinsics.areEqual under this name: compat.ObjectUtils. */
package common;

import compat.ObjectUtils;

public final class StringUtils extends ObjectUtils {
}
