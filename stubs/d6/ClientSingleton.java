/** Stand-in for the Mobile Ads client's singleton: d is the instance, c its flag store. */
package d6;

import android.content.Context;
import android.content.SharedPreferences;

import app.mediation.AdsFlag;

public final class ClientSingleton {
    public static final ClientSingleton INSTANCE = new ClientSingleton();
    public final Flags flags = new Flags();

    /** The flag values: those set in the ads flag preferences once loaded, else each flag's default. */
    public static final class Flags {
        private SharedPreferences values;

        public synchronized void load(Context context) {
            if (values == null) {
                Context app = context.getApplicationContext();
                values = (app != null ? app : context).getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
            }
        }

        public synchronized Object a(AdsFlag flag) {
            return values == null ? flag.defaultValue : values.getBoolean(flag.key, flag.defaultValue);
        }
    }
}
