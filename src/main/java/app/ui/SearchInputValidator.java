/*
 * Plays three callback roles over one target. As an activity result callback it refreshes the
 * settings labels, and on RESULT_OK with a pending model it shows that model once and then calls
 * InterstitialAdLoader.loadInterstitial. As a predicate it lets only non-blank search text through
 * and resets the suggestions when the text is blank. e() calls the target's i.v() and returns
 * null.
 */
package app.ui;

import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.norvolor.activity.SettingsActivity;
import com.norvolor.database.BrowserDatabase;

import java.util.ArrayList;
import java.util.Objects;

import app.browser.SearchSuggestionFragment;
import app.search.SearchEngines;
import app.ui.callbacks.InterstitialAdLoader;

public final class SearchInputValidator implements ActivityResultCallback, pa.Predicate, v5.SynchronizationGuard.CriticalSection {
    public final Object target;

    public SearchInputValidator(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onActivityResult(Object result) {
        SettingsActivity activity = (SettingsActivity) target;
        ActivityResult settingsResult = (ActivityResult) result;
        int i = SettingsActivity.DEFAULT_FLAGS;
        activity.updateLabels();
        // -1 is Activity.RESULT_OK. model is set to null right after show(), so the same model is
        // never shown twice.
        if (settingsResult.getResultCode() == -1 && activity.model != null) {
            activity.model.show(activity);
            activity.model = null;
            InterstitialAdLoader.loadInterstitial(activity, activity);
        }
    }

    @Override
    public final boolean test(Object obj) {
        SearchSuggestionFragment suggestionFragment = (SearchSuggestionFragment) this.target;
        String newText = (String) obj;
        int i = SearchSuggestionFragment.DEFAULT_FLAGS;
        Objects.requireNonNull(suggestionFragment);

        // Whitespace-only text counts as empty. For example, "  " is treated the same as "".
        boolean isEmpty = TextUtils.isEmpty(newText) || newText.trim().isEmpty();
        if (isEmpty) {
            ArrayList<Object> fullList = new ArrayList<>();
            fullList.addAll(SearchEngines.defaultEngines());
            fullList.addAll(BrowserDatabase.getInstance().getSearchHistory());
            // For blank text the list holds the default engines first, then the history. Returning
            // false keeps blank text from going further down the stream.
            suggestionFragment.adapter.setItems(fullList);
        }
        return !isEmpty;
    }

    @Override
    public final Object e() {
        ((t5.EventStoreHolder) target).i.v();
        return null;
    }

}
