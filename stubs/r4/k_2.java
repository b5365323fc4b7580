/** Stand-in for the Fragmentation library's SupportHelper: finding fragments in a manager. */
package r4;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.p_2;

import java.util.List;

public class k_2 {
    /** getTopFragment: the last added stack fragment, in the given container unless it is 0. */
    public static c_2 d(FragmentManager fm, int containerId) {
        List fragments = fm.c.h();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Object f = fragments.get(i);
            if (f instanceof c_2 && (containerId == 0 || ((p_2) f).getId() == containerId)) return (c_2) f;
        }
        return null;
    }

    /** findFragment: the added fragment of exactly that class, or null. */
    public static p_2 a(FragmentManager fm, Class<?> type) {
        for (Object f : fm.c.h()) {
            if (f.getClass() == type) return (p_2) f;
        }
        return null;
    }
}
