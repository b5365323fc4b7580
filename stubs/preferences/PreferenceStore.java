/** Stand-in for AndroidX Preference's PreferenceManager under another name: see i1.PreferenceManager. */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {

    /** getDefaultSharedPreferences. */
    public static SharedPreferences getDefault(Context context) {
        return i1.PreferenceManager.getDefaultSharedPreferences(context);
    }
}
