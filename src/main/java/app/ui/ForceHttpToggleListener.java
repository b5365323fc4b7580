/*
 * Stateless switch listener, shared as one instance. Each time the switch changes, it stores the
 * new checked state under the FORCE_HTTP_MODE preference key.
 */
package app.ui;

import android.widget.CompoundButton;

import app.browser.util.Prefs;

import com.norvolor.activity.ForceHttpsActivity;

public final class ForceHttpToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final ForceHttpToggleListener INSTANCE = new ForceHttpToggleListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int requestCode = ForceHttpsActivity.REQUEST_CODE;
        Prefs.putBoolean2("FORCE_HTTP_MODE", isChecked);
    }
}
