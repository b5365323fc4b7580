/*
 * Sets up process-wide state for the app. The static block touches the theme delegate, sets a tint
 * flag and loads the NorvoLor native library. Before the base context is attached, the saved
 * language becomes the default locale and resource configuration. onCreate publishes the instance,
 * applies the saved theme mode, and registers an activity tracker and a download-complete receiver
 * that share one set. showDownloadSnackbar looks up a finished download and offers to open it.
 */
package com.norvolor.other;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.widget.VectorEnabledTintResources;

import com.google.android.material.snackbar.Snackbar;

import app.browser.util.OpenUriClickListener;
import app.browser.util.ActivityTracker;
import app.browser.util.DownloadCompleteReceiver;
import app.browser.util.Prefs;

import compat.ContextCompat;

import ioutils.IoUtils;

import preferences.PreferenceStore;

import theme.ThemeDelegate;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;

public class MyApplication extends Application {

    public static MyApplication instance;

    static {
        // Reading the field makes sure the delegate class is initialized first
        int nightMode = ThemeDelegate.defaultNightMode;
        VectorEnabledTintResources.a = true;
        // Adding native library...
        System.loadLibrary("NorvoLor");
    }

    public static void applyThemeMode() {
        // APP_THEME_MODE 0 maps to 1 and 1 maps to 2, while the default 2 and any other value map
        // to -1.
        int themeMode = Prefs.getInt("APP_THEME_MODE", 2);
        int mode;
        if (themeMode == 0) {  // Light mode
            mode = 1;
        } else if (themeMode == 1) {  // Dark mode
            mode = 2;
        } else {
            mode = -1;
        }
        int currentMode = ThemeDelegate.defaultNightMode;
        if (mode != -1 && mode != 0 && mode != 1 && mode != 2 && mode != 3) {
            Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
        } else if (ThemeDelegate.defaultNightMode != mode) {
            ThemeDelegate.defaultNightMode = mode;
            synchronized (ThemeDelegate.delegatesLock) {
                for (WeakReference<ThemeDelegate> reference : ThemeDelegate.activeDelegates) {
                    ThemeDelegate delegate = reference.get();
                    if (delegate != null) {
                        delegate.applyNightMode();
                    }
                }
            }
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        // The LANGUAGE preference, defaulting to en, is applied to the JVM default locale and to
        // the base resources before super attaches the context.
        String lang = PreferenceStore.getDefault(base).getString("LANGUAGE", "en");
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = base.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        super.attachBaseContext(base);
    }

    @Override
    public final void onCreate() {
        // instance is set first, so code reached from the rest of onCreate can already use it.
        instance = this;
        super.onCreate();
        applyThemeMode();
        // The same set is passed to both the tracker and the receiver, so they share its contents.
        HashSet weakReferenceSet = new HashSet<>();
        // Track activities and get notified of every completed download
        registerActivityLifecycleCallbacks(new ActivityTracker(weakReferenceSet));
        registerReceiver(new DownloadCompleteReceiver(this, weakReferenceSet), new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public static void showDownloadSnackbar(MyApplication application, Activity activity, Intent intent) {
        // A null application throws here, before the try, so that case is not swallowed.
        Objects.requireNonNull(application);
        try {
            // A missing id extra yields 0, which is then used as the query filter like any other
            // id.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            DownloadManager downloadManager = ContextCompat.getSystemService(application, DownloadManager.class);
            if (downloadManager != null) {
                Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
                try {
                    cursor.moveToFirst();
                    // Only a download whose status is successful gets a snackbar; the finally
                    // block closes the cursor on every path.
                    if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        // Get the file
                        Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
                        String mimeType = downloadManager.getMimeTypeForDownloadedFile(downloadId);
                        // The snackbar attaches to the activity's content view, and its action is
                        // built from the downloaded file's uri and MIME type.
                        Snackbar snackbar = Snackbar.k(activity.findViewById(android.R.id.content));
                        snackbar.setAction(new OpenUriClickListener(application, activity, uri, mimeType));
                        snackbar.show();
                    }
                } finally {
                    IoUtils.close(cursor);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
