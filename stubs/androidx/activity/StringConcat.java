/** Stand-in for a Kotlin string-concatenation helper placed in androidx.activity: concat(text, n) = text + n. */
package androidx.activity;

public class StringConcat {
    public static String concat(String text, int value) {
        return text + value;
    }
}
