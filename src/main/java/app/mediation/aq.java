/**
 * Stand-in for the Mobile Ads flags (obfuscated): each flag is a key and a default; c(context) loads
 * the values set in the app's ads flag preferences, which d6.ClientSingleton.d.c.a(flag) then reads.
 */
package app.mediation;

import android.content.Context;

public final class aq {
    /** Keep screen receivers in the ScreenReceiverManager, fed by its one shared receiver. */
    public static final aq F2 = new aq("gads:screen_receiver:defer", false);
    /** Register receivers as not exported (API 33+). */
    public static final aq L7 = new aq("gads:receiver:not_exported", true);

    public final String key;
    public final boolean defaultValue;

    private aq(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** Loads the flag store once, from context's application. */
    public static void c(Context context) {
        d6.ClientSingleton.d.c.load(context);
    }
}
