/** Stand-in for a library constants holder R8 left behind: CompatUtils reads FLAGS only so the class is initialised. */
package net;

public final class UrlConstants {
    /** No flags set. */
    public static int FLAGS = 0;
}
