/** Stand-in for Kotlin's / TextUtils' string checks under this name: text.Strings. */
package app.text;

public final class Strings extends text.Strings {
}
