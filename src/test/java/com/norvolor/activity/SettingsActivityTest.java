/*
 * Tests SettingsActivity by tapping its rows through the activity's binding. Each test checks the
 * switches, the stored Prefs values, the BlockerConfig flags and the Native block lists. The
 * @Before clears the preferences, and the @After closes activities and releases the four Native
 * tracker types, because both persist across tests. Dialogs are reached through Robolectric's
 * latest-dialog shadows. The app lock tests switch the shadow BiometricManager between having and
 * lacking a fingerprint. Two tests also start MainActivity through StartApp, to check that a
 * settings visit leaves home alive and that changed popup blocking reaches the browser.
 */
package com.norvolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toolbar;

import com.norvolor.Native;
import com.norvolor.R;
import com.norvolor.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.blocker.BlockerConfig;
import app.browser.util.Prefs;

/** The settings screen: how it opens and closes, its switches, the app lock and the language. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * This is passed to isTracker as the page a request comes from.
     */
    private static final String PAGE = "https://news.example.org/";

    /** The preferences outlive a test (one store per process), and so do the loaded block lists. */
    @Before
    public void clearPrefs() {
        // commit writes synchronously, so the clear is complete before the test body reads any
        // value.
        Prefs.prefs.edit().clear().commit();
    }

    @After
    public void releaseLists() {
        StartApp.closeAll();
        // Types 0 to 3 cover every list a test here may have loaded.
        for (int type = 0; type < 4; type++) Native.releaseTrackerType(type);
    }

    private static ActivityController<SettingsActivity> open() {
        // These controllers are not passed to StartApp.track, so closeAll never closes them.
        return Robolectric.buildActivity(SettingsActivity.class).setup();
    }

    private static void idle() {
        // idle() runs only the tasks already due and does not move the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the toolbar's up button. */
    static void clickUp(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every ImageButton child is clicked, and the toolbar's navigation button is one of
            // them.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }

    /** Picks a language in the settings' language dialog. */
    private static void chooseLanguage(SettingsActivity settings, String name) {
        settings.binding.llLanguage.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        ListView names = (ListView) shadowOf(dialog).getView();
        for (int i = 0; i < names.getCount(); i++) {
            // Names are matched exactly. If none matches, nothing is clicked and the caller's
            // assertions fail.
            if (names.getItemAtPosition(i).equals(name)) names.performItemClick(null, i, i);
        }
        // This lets the choice's posted work run, including the recreate.
        idle();
    }

    @Test
    public void homeSettingsIconOpensSettingsAndBackWithoutChangeLeavesHomeAsItIs() throws Exception {
        Activity main = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // ivSetting starts SettingsActivity for a result; here the intent is only captured, not
        // run.
        main.findViewById(R.id.ivSetting).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), started.intent.getComponent().getClassName());
        // The settings screen is built from that same intent, so its result matches the pending
        // request.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started.intent).setup().get();
        clickUp(settings);
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());
        // Passing the result back runs MainActivity's result handling, which must leave the
        // activity alive.
        shadowOf(main).receiveResult(started.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        // A frame passes too: the home screen's paused frames hold a posted rebuild back until then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(main.isDestroyed());
    }

    @Test
    public void languageChoiceIsStoredShownAppliedAndReportedOnBack() {
        // An intent of its own, as the system keeps it across the recreate.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        SettingsActivity before = controller.get();
        assertEquals("English", before.binding.tvLanguage.getText().toString());
        chooseLanguage(before, "Français");
        // The language is stored as its code, not its display name.
        assertEquals("fr", Prefs.getString("LANGUAGE", null));

        // The screen is rebuilt in French, and names the stored language.
        SettingsActivity settings = controller.get();
        assertTrue(before.isDestroyed());
        assertEquals("fr", settings.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Français", settings.binding.tvLanguage.getText().toString());
        clickUp(settings);
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // Going back after a change returns OK with updateUi set to true.
        assertTrue(shadowOf(settings).getResultIntent().getBooleanExtra("updateUi", false));
    }

    @Test
    public void doNotTrackAndPopupSwitchesStartFromTheirDefaultsAndStoreTaps() throws Exception {
        SettingsActivity settings = open().get();
        // With no stored value, do-not-track starts off and popup blocking starts on.
        assertFalse(settings.binding.swDoNotTrack.isChecked());
        assertTrue(settings.binding.swPopupBlocking.isChecked());
        // Tapping the row, not the switch, flips both the switch and the stored value.
        settings.binding.llDoNotTrack.performClick();
        settings.binding.llPopupBlocking.performClick();
        assertTrue(settings.binding.swDoNotTrack.isChecked());
        // Each default passed is the opposite of the value expected, so a missing key also fails
        // the check.
        assertTrue(Prefs.getBoolean("DO_NOT_TRACK_MODE", false));
        assertFalse(settings.binding.swPopupBlocking.isChecked());
        assertFalse(Prefs.getBoolean("POPUP_BLOCK_MODE", true));

        // A page's popup now opens in a page of its own, with no prompt first.
        String url = "http://127.0.0.1:8080/";
        // The settings activity serves as the launch context; both activities read the same
        // preferences.
        Activity main = StartApp.launch(new Intent(settings, MainActivity.class).putExtra("url", url));
        WebView page = (WebView) StartApp.find(main.getWindow().getDecorView(), v -> v instanceof WebView);
        // onPageStarted runs first, so the page has a URL before the popup request arrives.
        shadowOf(page).getWebViewClient().onPageStarted(page, url, null);
        WebView.WebViewTransport transport = page.new WebViewTransport();
        // This is a non-dialog window request made by a user gesture. The message carries the
        // transport for the browser to fill with its new WebView.
        shadowOf(page).getWebChromeClient().onCreateWindow(page, false, true, new Handler(Looper.getMainLooper()).obtainMessage(0, transport));
        StartApp.settle();
        // The transport must hold a new, shown WebView, not the opener.
        assertTrue(transport.getWebView() != page && transport.getWebView().isShown());
    }

    @Test
    public void adBlockingLoadsTheAdListWhenOnAndReleasesItWhenOff() {
        // The value is set explicitly, so the switch starts off whatever its default.
        Prefs.putBoolean("AD_BLOCK_MODE", false);
        SettingsActivity settings = open().get();
        String ad = "https://doubleclick.net/pagead/id";
        assertFalse(settings.binding.swAdBlocking.isChecked());
        // The four flags enable the ad, analytic, social and other checks. With only the ad check
        // on, the ad URL is not matched while no ad list is loaded.
        assertFalse(Native.isTracker(true, false, false, false, PAGE, ad));

        settings.binding.llAdBlocking.performClick();
        assertTrue(Prefs.getBoolean("AD_BLOCK_MODE", false));
        assertTrue(BlockerConfig.adBlockEnabled);
        // Turning the switch on loads the list, so the same query now matches.
        assertTrue(Native.isTracker(true, false, false, false, PAGE, ad));

        settings.binding.llAdBlocking.performClick();
        assertFalse(Prefs.getBoolean("AD_BLOCK_MODE", true));
        assertFalse(BlockerConfig.adBlockEnabled);
        // Even with all four checks on there is no match, so the list was released and not merely
        // switched off.
        assertFalse(Native.isTracker(true, true, true, true, PAGE, ad));
    }

    /** Each tracker row loads its own list as its own type, and releases only that one. */
    @Test
    public void trackerSwitchesLoadAndReleaseTheirOwnLists() {
        // Analytic is forced off; the other two start from their defaults after the clear, and
        // each tap must leave all three on.
        Prefs.putBoolean("ANALYTIC_TRACK_BLOCK", false);
        SettingsActivity settings = open().get();
        String analytic = "https://www.google-analytics.com/g";
        String social = "https://connect.facebook.net/sdk.js";
        String other = "https://static.criteo.com/js/ld.js";

        settings.binding.llAnalyticTracker.performClick();
        settings.binding.llSocialTracker.performClick();
        settings.binding.llOtherTracker.performClick();
        assertTrue(Prefs.getBoolean("ANALYTIC_TRACK_BLOCK", false) && BlockerConfig.analyticTrackBlockEnabled);
        assertTrue(Prefs.getBoolean("SOCIAL_TRACK_BLOCK", false) && BlockerConfig.socialTrackBlockEnabled);
        assertTrue(Prefs.getBoolean("OTHER_TRACK_BLOCK", false) && BlockerConfig.otherTrackBlockEnabled);
        // Each URL matches with only its own type's check enabled, so each list is loaded under
        // its own type.
        assertTrue(Native.isTracker(false, true, false, false, PAGE, analytic));
        assertTrue(Native.isTracker(false, false, true, false, PAGE, social));
        assertTrue(Native.isTracker(false, false, false, true, PAGE, other));

        settings.binding.llSocialTracker.performClick();
        assertFalse(Prefs.getBoolean("SOCIAL_TRACK_BLOCK", true) || BlockerConfig.socialTrackBlockEnabled);
        // With every check on, the social URL no longer matches while the other two still do: only
        // the social list was released.
        assertFalse(Native.isTracker(true, true, true, true, PAGE, social));
        assertTrue(Native.isTracker(false, true, false, false, PAGE, analytic));
        assertTrue(Native.isTracker(false, false, false, true, PAGE, other));

        settings.binding.llAnalyticTracker.performClick();
        settings.binding.llOtherTracker.performClick();
        // After the last two taps, no list is left to match either URL.
        assertFalse(Native.isTracker(true, true, true, true, PAGE, analytic));
        assertFalse(Native.isTracker(true, true, true, true, PAGE, other));
        assertFalse(Prefs.getBoolean("ANALYTIC_TRACK_BLOCK", true) || Prefs.getBoolean("OTHER_TRACK_BLOCK", true));
    }

    /** The emulated device has a fingerprint enrolled; this takes it away. */
    private static void noFinger() {
        // With canAuthenticate false, tapping the lock row skips the fingerprint and goes straight
        // to the PIN.
        ShadowBiometricManager manager = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        manager.setCanAuthenticate(false);
    }

    /** Types a PIN into the shown PIN dialog. */
    private static Dialog enterPin(String pin) {
        // The same PIN dialog is returned for both entries while it stays open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etPin)).setText(pin);
        return dialog;
    }

    @Test
    public void appLockWithoutFingerprintSetsAPinTwiceAndTurnsOffClearingIt() {
        noFinger();
        SettingsActivity settings = open().get();
        settings.binding.llPassword.performClick();
        idle();
        assertFalse(settings.binding.swPasscodeUnlock.isChecked());
        // After the first entry, the dialog stays open to ask for the PIN again.
        Dialog dialog = enterPin("1234");
        assertTrue(dialog.isShowing());
        // A second matching entry closes the dialog and stores the PIN.
        enterPin("1234");
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(settings.binding.swPasscodeUnlock.isChecked());
        assertEquals("1234", Prefs.getString("PIN_PASSWORD", null));
        assertTrue(Prefs.getBoolean("PASSCODE_UNLOCK", false));
        // Fingerprint unlock stays off, because no fingerprint is available.
        assertFalse(Prefs.getBoolean("FINGERPRINT_UNLOCK", true));

        // A second tap turns the lock off and removes the PIN key entirely.
        settings.binding.llPassword.performClick();
        assertFalse(settings.binding.swPasscodeUnlock.isChecked());
        assertFalse(Prefs.getBoolean("PASSCODE_UNLOCK", true));
        assertFalse(Prefs.prefs.contains("PIN_PASSWORD"));
    }

    @Test
    public void appLockWithAMismatchedPinThenCancelStaysOff() {
        noFinger();
        SettingsActivity settings = open().get();
        settings.binding.llPassword.performClick();
        idle();
        enterPin("1234");
        Dialog dialog = enterPin("4321");
        // A mismatch shows an error on the field and keeps the dialog open.
        assertEquals(settings.getString(R.string.password_did_not_match),
                ((EditText) dialog.findViewById(R.id.etPin)).getError().toString());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // After Cancel, neither the lock flag nor a PIN is stored.
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(settings.binding.swPasscodeUnlock.isChecked());
        assertFalse(Prefs.getBoolean("PASSCODE_UNLOCK", false));
        assertNull(Prefs.getString("PIN_PASSWORD", null));
    }

    @Test
    public void appLockWithFingerprintAsksForTheFingerThenABackupPin() {
        SettingsActivity settings = open().get();
        settings.binding.llPassword.performClick();
        // The device keeps its fingerprint here, so a biometric prompt comes before any PIN.
        assertEquals(settings.getString(R.string.fingerprint_lock), ShadowBiometricPrompt.getCurrentPrompt().getTitle());
        // A successful fingerprint leads to a backup PIN, which is typed twice.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        enterPin("2468");
        enterPin("2468");
        idle();
        assertTrue(settings.binding.swPasscodeUnlock.isChecked());
        assertTrue(Prefs.getBoolean("PASSCODE_UNLOCK", false));
        assertTrue(Prefs.getBoolean("FINGERPRINT_UNLOCK", false));
        assertEquals("2468", Prefs.getString("PIN_PASSWORD", null));
    }

    @Test
    public void fingerprintCancelledAtThePinSaysABackupPinIsRequired() {
        SettingsActivity settings = open().get();
        settings.binding.llPassword.performClick();
        // The fingerprint succeeds, but the backup PIN dialog is then cancelled.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // The toast is matched as English text, the default language after the clear.
        assertEquals("Backup pin is required", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.binding.swPasscodeUnlock.isChecked());
        assertFalse(Prefs.getBoolean("PASSCODE_UNLOCK", false));
    }

    @Test
    public void fingerprintErrorSaysWhyAndFallsBackToAPinAlone() {
        SettingsActivity settings = open().get();
        settings.binding.llPassword.performClick();
        // A lockout error is reported with its message, which must be shown as a toast before the
        // PIN-only path continues.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts");
        idle();
        assertEquals("Too many attempts", ShadowToast.getTextOfLatestToast());
        enterPin("1357");
        enterPin("1357");
        idle();
        assertTrue(settings.binding.swPasscodeUnlock.isChecked());
        assertTrue(Prefs.getBoolean("PASSCODE_UNLOCK", false));
        // The fingerprint failed, so only the PIN lock is stored.
        assertFalse(Prefs.getBoolean("FINGERPRINT_UNLOCK", true));
    }
}
