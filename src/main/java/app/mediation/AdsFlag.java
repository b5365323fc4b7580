/**
 * Stand-in for the Mobile Ads flags: each flag is a key and a default; loadFlags(context) loads
 * the values set in the app's ads flag preferences, which d6.ClientSingleton.d.c.a(flag) then reads.
 */
package app.mediation;

import android.content.Context;

/**
 * Describes ad flags as pairs of key and default value. The constructor is private, so the two
 * constants are the only instances. The flag values are not held here: loadFlags hands the context
 * to the shared client singleton's flag store.
 */
public final class AdsFlag {
    /** Keep screen receivers in the ScreenReceiverManager, fed by its one shared receiver. */
    public static final AdsFlag SCREEN_RECEIVER_DEFER = new AdsFlag("gads:screen_receiver:defer", false);
    /** Register receivers as not exported (API 33+). */
    public static final AdsFlag RECEIVER_NOT_EXPORTED = new AdsFlag("gads:receiver:not_exported", true);

    public final String key;
    public final boolean defaultValue;

    private AdsFlag(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** Loads the flag store once, from context's application. */
    public static void loadFlags(Context context) {
        // The call goes to the store in d6.ClientSingleton.INSTANCE; AdsFlag itself keeps no
        // values.
        d6.ClientSingleton.INSTANCE.flags.load(context);
    }
}
