/*
 * Runs one of two callbacks whenever the PRIVATE_TAB_CLOSE_MODE preference changes: onEnabled when
 * its stored boolean is now true, onDisabled otherwise. Changes to any other key are ignored.
 */
package app.browser;

import android.content.SharedPreferences;

import app.browser.util.Prefs;

public final class PrivateTabCloseListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Runnable onEnabled;
    public final Runnable onDisabled;

    public PrivateTabCloseListener(Runnable onEnabled, Runnable onDisabled) {
        this.onEnabled = onEnabled;
        this.onDisabled = onDisabled;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        Runnable enabledAction = this.onEnabled;
        Runnable disabledAction = this.onDisabled;
        if ("PRIVATE_TAB_CLOSE_MODE".equals(str)) {
            // The value is read through Prefs, not the passed SharedPreferences; an absent value
            // counts as disabled.
            if (Prefs.getBoolean("PRIVATE_TAB_CLOSE_MODE", false)) {
                enabledAction.run();
            } else {
                disabledAction.run();
            }
        }
    }
}
