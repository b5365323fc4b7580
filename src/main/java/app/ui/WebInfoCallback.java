/*
 * Serves four callbacks over one target. onValue hands a collection group's navigator to a newly
 * attached CollectionItemFragment. subscribe works out a download file name through a network
 * request. accept shows and animates the downloads button, or stops and hides it, based on a
 * Boolean. onActivityResult starts voice search when its Boolean is true. Each method casts target
 * to a different type, so an instance works only through the one method that matches its target.
 */
package app.ui;

import android.graphics.drawable.AnimationDrawable;
import android.webkit.URLUtil;

import androidx.activity.result.ActivityResultCallback;

import com.norvolor.activity.MainActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

import app.browser.SearchSuggestionFragment;
import app.browser.util.BrowserUtils;
import app.callbacks.ValueConsumer;
import app.collection.CollectionGroupFragment;
import app.collection.CollectionItemFragment;

public final class WebInfoCallback implements pa.Consumer, ValueConsumer, ActivityResultCallback, ma.SingleOnSubscribe {
    public final Object target;

    @Override
    public final void onValue(Object obj) {
        CollectionGroupFragment collectionGroupFragment = (CollectionGroupFragment) target;
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) obj;
        int defaultKind = CollectionGroupFragment.DEFAULT_KIND;
        Objects.requireNonNull(collectionGroupFragment);
        // Fragments of any other type are ignored.
        if (fragment instanceof CollectionItemFragment) {
            ((CollectionItemFragment) fragment).navigator = collectionGroupFragment.navigator;
        }
    }

    @Override
    public final void subscribe(ma.SingleEmitter emitter) {
        String urlString = (String) target;
        ArrayList invalidFileChars = BrowserUtils.invalidFileChars;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urlString).openConnection();
            // Requesting the response code sends the request. HttpURLConnection follows redirects
            // by default, so getURL() then returns the final address.
            connection.getResponseCode();
            urlString = connection.getURL().toString();
            connection.disconnect();

            // The name is guessed from the final URL alone. A result ending in ".bin" is taken to
            // mean no real extension was found, so Content-Disposition is consulted.
            String fileName = URLUtil.guessFileName(urlString, null, null);
            if (fileName.endsWith(".bin")) {
                String urlField = connection.getHeaderField("Content-Disposition");
                // (?i) makes the match ignore case, so a header written with FILENAME= also
                // matches.
                if (urlField != null && urlField.matches("(?i)^.*filename=.*$")) {
                    // For example, `attachment; filename="report.pdf"` yields `report.pdf`. A
                    // header without a filename leaves the guessed name.
                    fileName = urlField.replaceFirst("(?i)^.*filename=\"?([^\"]+)\"?.*$", "$1");
                }
            }
            wa.SingleCreate.Emitter singleEmitter = (wa.SingleCreate.Emitter) emitter;
            if (!singleEmitter.isDisposed()) {
                singleEmitter.onSuccess(fileName);
            }
        } catch (Exception e) {
            // A failed request is let go of too.
            if (connection != null)
                connection.disconnect();
            wa.SingleCreate.Emitter singleEmitter = (wa.SingleCreate.Emitter) emitter;
            if (!singleEmitter.isDisposed()) {
                singleEmitter.onError(e);
            }
        }
    }

    public WebInfoCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        MainActivity mainActivity = (MainActivity) target;
        Boolean isLoading = (Boolean) obj;
        // The button's drawable must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) mainActivity.binding.fabDownloads.getDrawable();
        // True starts the animation and shows the button. False stops the animation and hides it.
        if (isLoading) {
            animationDrawable.start();
            mainActivity.binding.fabDownloads.show();
        } else {
            animationDrawable.stop();
            mainActivity.binding.fabDownloads.hide();
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        SearchSuggestionFragment suggestionFragment = (SearchSuggestionFragment) target;
        Boolean isVoice = (Boolean) obj;
        int voiceSearch = SearchSuggestionFragment.DEFAULT_FLAGS;
        Objects.requireNonNull(suggestionFragment);
        if (isVoice) {
            suggestionFragment.startVoiceSearch();
        }
    }

}
