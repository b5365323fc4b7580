/*
 * Handles a recognized speech result: it stops the progress view, closes the voice dialog and, for
 * non-empty text, puts the text into the search field and runs a web search.
 */
package app.ui.callbacks;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.norvolor.libs.voiceSearch.SpeechProgressView;

import app.browser.util.RxUtils;

import app.callbacks.ValueConsumer;

import voice.SpeechDialogBinding;

import app.browser.SearchSuggestionFragment;

import events.EventSource;

import text.Strings;

import app.model.SearchType;

public final class SpeechResultCallback implements EventSource.Listener, ValueConsumer {
    public final Fragment fragment;
    public final Object views;

    public SpeechResultCallback(Fragment fragment, Object views) {
        this.fragment = fragment;
        this.views = views;
    }

    @Override
    public final void onValue(final Object item) {
        SearchSuggestionFragment fragment = (SearchSuggestionFragment) this.fragment;
        // Both stored references are cast on each call, so the fragment must be a
        // SearchSuggestionFragment and views a SpeechDialogBinding.
        SpeechDialogBinding views = (SpeechDialogBinding) this.views;
        String text = (String) item;
        views.progress.stop();
        // voiceDialog is not null-checked here, so this must run only while the dialog exists.
        fragment.voiceDialog.dismissInternal(false, false);
        if (!Strings.isEmpty(text)) {
            fragment.binding.searchInput.setText("");
            fragment.binding.searchInput.append(text);
            fragment.performSearch(text, SearchType.WEB);
            // Recognition is disposed only after a non-empty result; an empty result leaves
            // recognitionDisposable undisposed.
            RxUtils.disposeAll(fragment.recognitionDisposable);
        }
    }
}
