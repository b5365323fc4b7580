/** Stand-in for AndroidX ContextCompat under another name: see compat.SystemServices. */
package compat;

public class ContextUtils extends SystemServices {
}
