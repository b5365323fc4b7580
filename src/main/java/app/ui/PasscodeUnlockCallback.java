/*
 * Handles the PIN dialog result in settings. On success it turns on passcode unlock, stores
 * whether fingerprint unlock was requested and shows the passcode switch as on. Cancel shows a
 * warning only when fingerprint was requested.
 */
package app.ui;

import app.browser.util.BrowserUtils;
import app.browser.util.Prefs;
import auth2.PinDialogFragment;

import com.norvolor.activity.SettingsActivity;

public final class PasscodeUnlockCallback implements PinDialogFragment.PinDialogListener {

    public final SettingsActivity activity;
    public final boolean fingerprintEnabled;

    public PasscodeUnlockCallback(SettingsActivity activity, boolean fingerprintEnabled) {
        this.activity = activity;
        this.fingerprintEnabled = fingerprintEnabled;
    }

    @Override
    public void onSuccess() {
        SettingsActivity act = activity;
        boolean hasFingerprint = fingerprintEnabled;

        Prefs.putBoolean2("PASSCODE_UNLOCK", true);
        // Both flags are written on success, so a false fingerprintEnabled overwrites any earlier
        // FINGERPRINT_UNLOCK value with false.
        Prefs.putBoolean2("FINGERPRINT_UNLOCK", hasFingerprint);

        // Update the switch UI
        act.binding.passcodeSwitch.setOnCheckedChangeListener(null);
        act.binding.passcodeSwitch.setChecked(true);
        act.binding.passcodeSwitch.setOnCheckedChangeListener(act);
    }

    @Override
    public void onCancel() {
        if (!fingerprintEnabled) return;
        BrowserUtils.showToastText(activity, "Backup pin is required");
    }

}
