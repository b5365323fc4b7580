/*
 * Every screen of the app extends this. Each creation sets the locale from the stored LANGUAGE
 * preference, falling back to "en", and the back key is routed into finishWithResult. ThemeState
 * records the night mode in force when the screen object was made.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.browser.util.BrowserUtils;
import app.browser.util.Prefs;
import theme.ThemeDelegate;

/**
 * The app's base screen: applies the chosen language before the screen is built (so a recreate
 * after a language change shows it) and closes through {@link #finishWithResult}, which screens
 * that report back override.
 */
public class BaseActivity extends AppCompatActivity {
    /** The night mode this screen was created in. */
    public final ThemeState themeState = new ThemeState();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BrowserUtils.setAppLocale(this, Prefs.getString("LANGUAGE", "en"));
        super.onCreate(savedInstanceState);
    }

    /** Back closes the screen the same way as its toolbar's up button. */
    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    /** Closes the screen; subclasses set their result first. */
    public void finishWithResult() {
        finish();
    }

    public static final class ThemeState {
        /**
         * Read once when the object is built, so a later change to ThemeDelegate.defaultNightMode
         * leaves this value as it was.
         */
        public final int mode = ThemeDelegate.defaultNightMode;
    }
}
