/** Stand-in for Kotlin's Intrinsics.areEqual under this name: compat.ObjectUtils. */
package app.compat;

public final class ObjectUtils extends compat.ObjectUtils {
}
