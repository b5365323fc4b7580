/** Stand-in for AndroidX DialogFragment under its obfuscated name; all of it is in {@link DialogFragment}. */
package androidx.fragment.app;

public class m_2 extends DialogFragment {
}
