/** Stand-in for AndroidX Preference's PreferenceManager. */
package i1;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {

    /** getDefaultSharedPreferences: the app-wide preferences file "<package>_preferences". */
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
