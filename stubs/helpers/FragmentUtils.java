/** Stand-in for the Fragmentation library's SupportHelper.findFragment under the name FragmentUtils. */
package helpers;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

public class FragmentUtils {
    public static Fragment findFragment(FragmentManager fm, Class<?> type) {
        return r4.SupportHelper.findFragment(fm, type);
    }
}
