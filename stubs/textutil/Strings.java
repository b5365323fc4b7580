/** Stand-in for Kotlin's / TextUtils' string checks under this name: text.Strings. */
package textutil;

public final class Strings extends text.Strings {
}
