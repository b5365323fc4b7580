/** Stand-in for Kotlin's / TextUtils' string checks under this name: text.Strings. */
package app.util;

public final class TextHelper extends text.Strings {
}
