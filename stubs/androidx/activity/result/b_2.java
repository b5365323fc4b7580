/** Stand-in for AndroidX ActivityResultCallback under its obfuscated name: {@code d(result)}. */
package androidx.activity.result;

public interface b_2 {
    void d(Object result);
}
