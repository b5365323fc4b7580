/** Stand-in for Kotlin's / TextUtils' string checks under this name: text.Strings. */
package app.text;

public final class StringChecks extends text.Strings {
}
