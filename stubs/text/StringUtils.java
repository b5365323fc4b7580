/** Stand-in for Kotlin's / TextUtils' string checks under this name: text.Strings. */
package text;

public final class StringUtils extends text.Strings {
}
