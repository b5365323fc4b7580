/** Stand-in for AndroidX FragmentManager under its obfuscated name: the class every manager is. */
package androidx.fragment.app;

public class i0_2 extends FragmentManager {
    i0_2(p_2 parent) {
        super(parent);
    }
}
