/*
 * Applies the language picked in a settings dialog. The chosen index selects a code, stored under
 * the LANGUAGE preference, and a display name. The settings activity is then recreated without
 * animation. The two arrays must be parallel and cover every item index of the dialog.
 */
package app.ui;

import android.content.DialogInterface;

import com.norvolor.activity.SettingsActivity;

import java.util.Objects;

import app.browser.util.Prefs;

public final class LanguageDialogListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final String[] languageCodes;
    public final String[] languageNames;

    public LanguageDialogListener(SettingsActivity settingsActivity, String[] codes, String[] names) {
        this.activity = settingsActivity;
        this.languageCodes = codes;
        this.languageNames = names;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        SettingsActivity context = this.activity;
        String[] strArr = this.languageCodes;
        String[] strArr2 = this.languageNames;

        int i2 = SettingsActivity.DEFAULT_FLAGS;
        Objects.requireNonNull(context);
        // An index outside either array throws ArrayIndexOutOfBoundsException before anything is
        // saved or shown.
        Prefs.putString("LANGUAGE", strArr[i]);
        context.binding.tvLanguage.setText(strArr2[i]);
        // The updateUi extra goes on the current intent before recreate(), so the recreated
        // activity receives it.
        context.getIntent().putExtra("updateUi", true);
        context.recreate();
        // Passing 0 for both animations turns off the enter and exit transition of the recreation.
        context.overridePendingTransition(0, 0);
    }
}
