/** Stand-in for Kotlin's Intrinsics.checkNotNullParameter under this name: compat.ObjectUtils. */
package app.mediation;

/**
 * Adds nothing; every member comes from compat.ObjectUtils.
 */
public final class StringUtils extends compat.ObjectUtils {
}
