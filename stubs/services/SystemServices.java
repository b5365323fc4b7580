/** Stand-in for AndroidX ContextCompat.getSystemService under another name: see compat.SystemServices. */
package services;

public final class SystemServices extends compat.SystemServices {
}
