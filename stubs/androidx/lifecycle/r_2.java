/** Stand-in for AndroidX Observer under its obfuscated name: {@code a(value)} = onChanged. */
package androidx.lifecycle;

public interface r_2 {
    void a(Object value);
}
