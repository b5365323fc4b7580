/*
 * Keeps the suggestion fragment and voice-search binding it is given, and on a click uses the
 * binding's speech view and then the fragment's dialog, binding and showSoftInput.
 */
package app.browser;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.voice.VoiceSearchBinding;

import com.norvolor.libs.voiceSearch.SpeechProgressView;

public final class VoiceSearchCancelListener implements View.OnClickListener {

    public final SearchSuggestionFragment fragment;
    public final VoiceSearchBinding voiceBinding;

    /**
     * The speechHolder parameter is stored as voiceBinding, and neither argument is null-checked,
     * so a null one fails only when clicked.
     */
    public VoiceSearchCancelListener(final SearchSuggestionFragment fragment, final VoiceSearchBinding speechHolder) {
        this.fragment = fragment;
        this.voiceBinding = speechHolder;
    }

    /**
     * Acts on the speech progress view, then the voice search dialog, then hands the search input
     * to showSoftInput, in that order.
     */
    @Override
    public final void onClick(final View view) {
        final SearchSuggestionFragment fragment = this.fragment;
        this.voiceBinding.speechProgress.startRingAnimation();
        fragment.voiceDialog.dismissInternal(false, false);
        fragment.showSoftInput(fragment.binding.searchInput);
    }
}
