/** Stand-in for AndroidX ContextCompat.checkSelfPermission under another name: see compat.SystemServices. */
package app.compat;

public final class PermissionCheck extends compat.SystemServices {
}
