/*
 * Shows the browser's settings screen: it copies stored preferences into switches and status
 * labels, then writes each switch change back. Blocking switches also update the matching
 * BlockerConfig flag and load or release a block list. onCreate sets every switch's initial state
 * before attaching listeners, so restoring saved values writes nothing back. Tapping a row with a
 * switch only flips that switch, so all persistence runs through onCheckedChanged. Rows for other
 * screens either go through resultLauncher or a plain startActivity. The passcode switch is forced
 * back off when turned on and starts a biometric or PIN setup flow instead.
 */
package com.norvolor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertController;
import androidx.biometric.BiometricPrompt;

import app.ui.LanguageDialogListener;
import app.ui.ToggleClickListener;
import app.ui.SearchInputValidator;
import app.ui.SettingsPinCallback;
import app.ui.PasscodeUnlockCallback;

import collections.CollectionUtils;

import com.norvolor.Native;
import com.norvolor.R;
import com.norvolor.other.LeakHelper;

import app.ui.callbacks.AdCallback;
import app.ui.callbacks.InterstitialAdLoader;

import z7.MaterialAlertDialogBuilder;

import base.BaseActivity;

import app.blocker.BlockerConfig;

import compat.ContextCompat;

import e.StartActivityForResult;

import theme.ThemeHelper;

import app.browser.util.Prefs;
import app.browser.util.BrowserUtils;

import databinding.ActivitySettingBinding;

import java.util.concurrent.Executor;

import app.browser.dialogs.RateAppDialog;

import collect.LanguageMap;

import auth2.BiometricHelper;
import auth2.PinDialogFragment;

import viewmodel.SettingsViewModel;

public class SettingsActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, AdCallback<SettingsViewModel> {

    /**
     * Inflated in onCreate; every view access in this class goes through it, so nothing here may
     * run before onCreate.
     */
    public ActivitySettingBinding binding;
    /**
     * Registered at the end of onCreate, before the activity starts, as androidx requires for
     * result launchers; onClick uses it for five of its destinations.
     */
    public ActivityResultLauncher resultLauncher;
    public static final int DEFAULT_FLAGS;
    public SettingsViewModel model;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ThemeHelper.apply(themeState.mode);
        binding.toolbar.setNavigationOnClickListener(new ToggleClickListener(this, 0));
        binding.llVpn.setOnClickListener(this);
        binding.llTheme.setOnClickListener(this);
        binding.llPassword.setOnClickListener(this);
        binding.llForceHttp.setOnClickListener(this);
        binding.llDoNotTrack.setOnClickListener(this);
        binding.llAdBlocking.setOnClickListener(this);
        binding.llManageSearch.setOnClickListener(this);
        binding.llPopupBlocking.setOnClickListener(this);
        binding.llLanguage.setOnClickListener(this);
        binding.llAnalyticTracker.setOnClickListener(this);
        binding.llSocialTracker.setOnClickListener(this);
        binding.llOtherTracker.setOnClickListener(this);
        binding.tvWallpaper.setOnClickListener(this);
        binding.tvClearData.setOnClickListener(this);
        binding.tvSearchEngine.setOnClickListener(this);
        binding.tvChangeIcon.setOnClickListener(this);
        binding.tvRateApp.setOnClickListener(this);

        // display name of the saved language code, looked up through the lazily created inverse map
        LanguageMap languages = BrowserUtils.languages;
        LanguageMap.Inverse inverse = languages.inverse;
        if (inverse == null) {
            inverse = new LanguageMap.Inverse<>(languages);
            languages.inverse = inverse;
        }
        // The stored value is a language code, defaulting to "en"; the inverse map turns it back
        // into the display name shown in the row.
        binding.tvLanguage.setText((CharSequence) inverse.get(
                Prefs.getString("LANGUAGE", "en")
        ));

        // Defaults when nothing is stored: ad, popup and analytic-tracker blocking start on;
        // do-not-track, passcode, social and other trackers start off.
        binding.swDoNotTrack.setChecked(Prefs.getBoolean("DO_NOT_TRACK_MODE", false));
        binding.swAdBlocking.setChecked(Prefs.getBoolean("AD_BLOCK_MODE", true));
        binding.swPopupBlocking.setChecked(Prefs.getBoolean("POPUP_BLOCK_MODE", true));
        binding.swPasscodeUnlock.setChecked(Prefs.getBoolean("PASSCODE_UNLOCK", false));


        binding.swAnalyticTracker.setChecked(Prefs.getBoolean("ANALYTIC_TRACK_BLOCK", true));
        binding.swSocialTracker.setChecked(Prefs.getBoolean("SOCIAL_TRACK_BLOCK", false));
        binding.swOtherTracker.setChecked(Prefs.getBoolean("OTHER_TRACK_BLOCK", false));

        // Listeners are attached only after every initial setChecked above. Attached earlier,
        // restoring state would rewrite preferences, reload or release block lists, and open the
        // passcode setup when PASSCODE_UNLOCK is true.
        binding.swDoNotTrack.setOnCheckedChangeListener(this);
        binding.swAdBlocking.setOnCheckedChangeListener(this);
        binding.swPopupBlocking.setOnCheckedChangeListener(this);
        binding.swPasscodeUnlock.setOnCheckedChangeListener(this);


        binding.swAnalyticTracker.setOnCheckedChangeListener(this);
        binding.swSocialTracker.setOnCheckedChangeListener(this);
        binding.swOtherTracker.setOnCheckedChangeListener(this);

        // Fills the theme and HTTPS status texts, which have no switch of their own.
        updateLabels();
        InterstitialAdLoader.loadInterstitial(this, this);
        // This launcher starts the theme, force HTTPS, search engine, clear data and wallpaper
        // screens in onClick, so labels refresh on return. Others use plain startActivity.
        resultLauncher = registerForActivityResult(new StartActivityForResult(), new SearchInputValidator(this));
    }

    @Override
    public final void finishWithResult() {
        // Reports RESULT_OK only when the launching intent carried updateUi=true, otherwise
        // RESULT_CANCELED; the original intent goes back as the result data. The result is set
        // before the base class runs.
        if (getIntent().getBooleanExtra("updateUi", false)) {
            setResult(Activity.RESULT_OK, getIntent());
        } else {
            setResult(Activity.RESULT_CANCELED, getIntent());
        }
        super.finishWithResult();
    }

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Dispatches on the clicked view's id; ids matching no branch do nothing.
     */
    @Override
    public void onClick(View view) {
        final CompoundButton checkable;
        if (view.getId() == R.id.llTheme) {
            resultLauncher.launch(new Intent(SettingsActivity.this, ThemeChooseActivity.class));
        } else if (view.getId() == R.id.llPassword) {
            checkable = binding.swPasscodeUnlock;
            // Flipping the switch fires onCheckedChanged, because this activity is its listener.
            // Tapping the passcode row while it is off therefore starts the setup flow rather than
            // turning it on directly.
            checkable.setChecked(!binding.swPasscodeUnlock.isChecked());
        } else if (view.getId() == R.id.llForceHttp) {
            resultLauncher.launch(new Intent(SettingsActivity.this, ForceHttpsActivity.class));
        } else if (view.getId() == R.id.llDoNotTrack) {
            checkable = binding.swDoNotTrack;
            checkable.setChecked(!binding.swDoNotTrack.isChecked());
        } else if (view.getId() == R.id.llAdBlocking) {
            checkable = binding.swAdBlocking;
            checkable.setChecked(!binding.swAdBlocking.isChecked());
        } else if (view.getId() == R.id.tvSearchEngine) {
            resultLauncher.launch(new Intent(SettingsActivity.this, SearchEngineActivity.class));
        } else if (view.getId() == R.id.llManageSearch) {
            // Plain startActivity: no result is delivered back to this screen.
            startActivity(new Intent(SettingsActivity.this, ManageGroupSearchActivity.class));
        } else if (view.getId() == R.id.llPopupBlocking) {
            checkable = binding.swPopupBlocking;
            checkable.setChecked(!binding.swPopupBlocking.isChecked());
        } else if (view.getId() == R.id.tvClearData) {
            resultLauncher.launch(new Intent(SettingsActivity.this, ClearBrowsingDataActivity.class));
        } else if (view.getId() == R.id.tvWallpaper) {
            resultLauncher.launch(new Intent(SettingsActivity.this, WallpaperActivity.class));
        } else if (view.getId() == R.id.llLanguage) {
            LanguageMap languageMap = BrowserUtils.languages;
            // Display names become the list items; the listener also receives the codes so a
            // chosen entry can be turned into a code.
            String names[] = CollectionUtils.toArray(languageMap.keySet());
            String codes[] = CollectionUtils.toArray(languageMap.values());
            MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this);
            dialog.setTitle(R.string.choose_language);
            LanguageDialogListener listener = new LanguageDialogListener(this, codes, names);
            // language names are the list items
            AlertController.AlertParams params = dialog.params;
            params.mItems = names;
            params.mOnClickListener = listener;
            LeakHelper.bindDialog(this, dialog.show());

        } else if (view.getId() == R.id.llAnalyticTracker) {
            checkable = binding.swAnalyticTracker;
            checkable.setChecked(!binding.swAnalyticTracker.isChecked());
        } else if (view.getId() == R.id.llSocialTracker) {
            checkable = binding.swSocialTracker;
            checkable.setChecked(!binding.swSocialTracker.isChecked());
        } else if (view.getId() == R.id.llOtherTracker) {
            checkable = binding.swOtherTracker;
            checkable.setChecked(!binding.swOtherTracker.isChecked());
        } else if (view.getId() == R.id.tvChangeIcon) {
            startActivity(new Intent(SettingsActivity.this, ChangeIconActivity.class));
        } else if (view.getId() == R.id.tvRateApp) {
            RateAppDialog rateAppDialog = new RateAppDialog();
            rateAppDialog.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * isDark is the switch's new checked state. Each blocking branch follows the same order: set
     * the in-memory BlockerConfig flag, persist it, then load or release the list. The numbers
     * differ by one between the two calls. Ad blocking loads type 1 with "ad_block" but releases
     * native type 0; the three tracker switches use 2/1, 3/2 and 4/3.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isDark) {

        if (compoundButton.getId() == R.id.swDoNotTrack) {
            Prefs.putBoolean("DO_NOT_TRACK_MODE", isDark);
        } else if (compoundButton.getId() == R.id.swAdBlocking) {
            BlockerConfig.adBlockEnabled = isDark;
            Prefs.putBoolean("AD_BLOCK_MODE", isDark);
            if (isDark) {
                BlockerConfig.loadBlockList(1, "ad_block");
            } else {
                Native.releaseTrackerType(0);
            }
        } else if (compoundButton.getId() == R.id.swPopupBlocking) {
            Prefs.putBoolean("POPUP_BLOCK_MODE", isDark);
        } else if (compoundButton.getId() == R.id.swPasscodeUnlock) {
            if (isDark) {
                // stays off until the lock setup succeeds
                compoundButton.setChecked(false);
                // With biometrics available, a prompt titled as a fingerprint lock is shown. Its
                // negative button is labelled with the use-PIN string, and SettingsPinCallback
                // receives the outcome. Otherwise the PIN dialog opens directly with a false flag.
                if (BiometricHelper.isBiometricAvailable(this)) {
                    SettingsPinCallback callback = new SettingsPinCallback(this);
                    Executor v = ContextCompat.getMainExecutor(this);
                    BiometricPrompt biometricPrompt = new BiometricPrompt(this, v, callback);
                    BiometricPrompt.PromptInfo.Builder promptBuilder = new BiometricPrompt.PromptInfo.Builder();
                    promptBuilder.title = getString(R.string.fingerprint_lock);
                    promptBuilder.subtitle = getString(R.string.verify_to_setup);
                    promptBuilder.negativeButtonText = getString(R.string.use_pin);
                    biometricPrompt.authenticate(promptBuilder.build());
                } else {
                    PinDialogFragment.showPinDialog(getSupportFragmentManager(), new PasscodeUnlockCallback(this, false));
                }
            } else {
                // Turning the switch off clears the passcode and fingerprint flags and replaces
                // the stored PIN with null.
                Prefs.putBoolean("PASSCODE_UNLOCK", false);
                Prefs.putBoolean("FINGERPRINT_UNLOCK", false);
                Prefs.putString("PIN_PASSWORD", null);
            }
        } else if (compoundButton.getId() == R.id.swAnalyticTracker) {
            BlockerConfig.analyticTrackBlockEnabled = isDark;
            Prefs.putBoolean("ANALYTIC_TRACK_BLOCK", isDark);
            if (isDark) {
                BlockerConfig.loadBlockList(2, "trackers");
            } else {
                Native.releaseTrackerType(1);
            }
        } else if (compoundButton.getId() == R.id.swSocialTracker) {
            BlockerConfig.socialTrackBlockEnabled = isDark;
            Prefs.putBoolean("SOCIAL_TRACK_BLOCK", isDark);
            if (isDark) {
                BlockerConfig.loadBlockList(3, "social_trackers");
            } else {
                Native.releaseTrackerType(2);
            }
        } else if (compoundButton.getId() == R.id.swOtherTracker) {
            BlockerConfig.otherTrackBlockEnabled = isDark;
            Prefs.putBoolean("OTHER_TRACK_BLOCK", isDark);
            if (isDark) {
                BlockerConfig.loadBlockList(4, "advance_trackers");
            } else {
                Native.releaseTrackerType(3);
            }
        }
    }

    /**
     * Static entry point that opens the PIN dialog for the given activity, passing isChecked
     * through to PasscodeUnlockCallback unchanged.
     */
    public static void showPasscodeDialog(SettingsActivity settingsActivity, boolean isChecked) {
        PinDialogFragment.showPinDialog(settingsActivity.getSupportFragmentManager(), new PasscodeUnlockCallback(settingsActivity, isChecked));
    }

    /**
     * Theme mode 0 shows light and 1 shows dark; any other value, including the default 2, shows
     * auto. The HTTPS label shows on when FORCE_HTTP_MODE is true, otherwise R.string.odd.
     */
    public final void updateLabels() {
        int selected = Prefs.getInt("APP_THEME_MODE", 2);
        binding.tvThemeStatus.setText(selected == 0 ? R.string.light : selected == 1 ? R.string.dark : R.string.auto);
        binding.tvHttpsStatus.setText(Prefs.getBoolean("FORCE_HTTP_MODE", false) ? R.string.on : R.string.odd);
    }

}
