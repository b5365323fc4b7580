/** Stand-in for the Fragmentation library's SupportHelper: finding fragments in a manager. */
package r4;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import java.util.List;

public class SupportHelper {
    /** getTopFragment: the last added stack fragment, in the given container unless it is 0. */
    public static ISupportFragment getTopFragment(FragmentManager fm, int containerId) {
        List fragments = fm.fragmentStore.h();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Object f = fragments.get(i);
            if (f instanceof ISupportFragment && (containerId == 0 || ((Fragment) f).getId() == containerId)) return (ISupportFragment) f;
        }
        return null;
    }

    /** findFragment: the added fragment of exactly that class, or null. */
    public static Fragment findFragment(FragmentManager fm, Class<?> type) {
        for (Object f : fm.fragmentStore.h()) {
            if (f.getClass() == type) return (Fragment) f;
        }
        return null;
    }
}
