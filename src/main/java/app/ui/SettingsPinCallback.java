package app.ui;

import app.browser.util.BrowserUtils;
import auth2.BiometricHelper;

import com.norvolor.activity.SettingsActivity;

public final class SettingsPinCallback extends BiometricHelper.BiometricCallback {

    public final SettingsActivity activity;

    public SettingsPinCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // A match goes on to the passcode dialog with true; error and cancel open the same dialog
        // with false. A failed match leaves the prompt open for another try.
        SettingsActivity.showPasscodeDialog(activity, true);
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onError(int errorCode, String errString) {
        BrowserUtils.showToastText(activity, errString);
        SettingsActivity.showPasscodeDialog(activity, false);
    }

    @Override
    public void onCancel() {
        SettingsActivity.showPasscodeDialog(activity, false);
    }
}
