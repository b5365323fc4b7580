/** Stand-in for a Kotlin string-concatenation helper R8 placed in androidx.activity: {@code a(text, n)} = text + n. */
package androidx.activity;

public class l_2 {
    public static String a(String text, int value) {
        return text + value;
    }
}
