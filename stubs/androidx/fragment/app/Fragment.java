/** Stand-in for AndroidX Fragment under its real name; all of it lives in {@link p_2}. */
package androidx.fragment.app;

public class Fragment extends p_2 {
}
