/** Stand-in for AndroidX Preference's PreferenceManager under another name: see i1.a_2. */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {

    /** getDefaultSharedPreferences. */
    public static SharedPreferences getDefault(Context context) {
        return i1.a_2.a(context);
    }
}
