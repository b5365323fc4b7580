/*
 * Tests the launch path, judging each case by the texts on screen. A returning user lands on the
 * new tab's home screen. A first start walks through the onboarding steps once, and a repeat start
 * skips them. Finishing the steps while another browser is the default opens a page to choose this
 * one. The steps are driven by clicking buttons by id through StartApp. Preferences outlive a
 * test, so the first-start tests clear them first, and the @After closes every started activity.
 */
package com.norvolor.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.norvolor.R;
import com.norvolor.StartApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.browser.util.Prefs;

/**
 * Launching the browser from its icon shows the home screen of a new tab; the first start shows the
 * onboarding steps before it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Each test leaves the app closed, so the next one starts as a fresh start would. */
    @After
    public void closeApp() {
        StartApp.closeAll();
    }

    @Test
    public void launchShowsHomeScreen() throws Exception {
        Activity activity = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        List<String> texts = StartApp.visibleTexts(activity.getWindow().getDecorView());
        // texts.toString() is the failure message, so a failure prints what was on screen.
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.search_hint)));
    }

    @Test
    public void firstStartGoesThroughTheStepsOnce() throws Exception {
        // Prefs opens the preferences once per class load, so they outlive a test: start from none.
        Prefs.prefs.edit().clear().commit();
        // open is used rather than launch, so the onboarding flag is not set beforehand and the
        // steps appear.
        Activity activity = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View root = activity.getWindow().getDecorView();
        assertTrue(StartApp.visibleTexts(root).contains(activity.getString(R.string.welcome)));
        // The buttons are pressed in the order the step screens show them; an id missing from the
        // screen makes click throw.
        StartApp.click(root, R.id.btNext);
        StartApp.click(root, R.id.btNext);
        StartApp.click(root, R.id.btLater);
        StartApp.click(root, R.id.btContinue);
        StartApp.click(root, R.id.btLater);
        // Finishing the steps this way leaves ad blocking on.
        assertTrue(Prefs.getBoolean("AD_BLOCK_MODE", false));
        List<String> texts = StartApp.visibleTexts(root);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.search_hint)));
        // After Later, the make-default prompt must not stay on screen.
        assertFalse(texts.contains(activity.getString(R.string.make_default_browser)));

        // A second start with the same preferences must not bring the steps back.
        Activity next = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        texts = StartApp.visibleTexts(next.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.search_hint)));
        assertFalse(texts.contains(activity.getString(R.string.welcome)));
    }

    @Test
    public void continuingWhileAnotherBrowserIsDefaultOpensAPageToChooseThisOne() throws Exception {
        Prefs.prefs.edit().clear().commit();
        // A device with no default-apps screen, where another browser opens web links.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo other = new ResolveInfo();
        other.activityInfo = new ActivityInfo();
        other.activityInfo.packageName = "org.example.browser";
        // Both forms of web intent are registered, so either one resolves to the other browser.
        for (String url : new String[] {"https://", "https://google.com"}) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), other);
        }
        Activity activity = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View root = activity.getWindow().getDecorView();
        // Here the second Continue replaces the first test's final Later, and this path leads to
        // the default-browser page.
        for (int button : new int[] {R.id.btNext, R.id.btNext, R.id.btLater, R.id.btContinue, R.id.btContinue}) {
            StartApp.click(root, button);
        }
        // That page is started for a result and carries the isFromDefault flag.
        Intent page = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(page.getBooleanExtra("isFromDefault", false));
        assertTrue(StartApp.visibleTexts(root).contains(activity.getString(R.string.make_default_browser)));
    }
}
