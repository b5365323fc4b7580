/** Stand-in for the Fragmentation library's SupportHelper.findFragment under the name FragmentUtils. */
package helpers;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.p_2;

public class FragmentUtils {
    public static p_2 findFragment(FragmentManager fm, Class<?> type) {
        return r4.k_2.a(fm, type);
    }
}
