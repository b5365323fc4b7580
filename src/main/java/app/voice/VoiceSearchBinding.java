/*
 * Subclass of the voice dialog binding that adds nothing; its constructor passes the root, the
 * progress view and the cancel text straight to the parent.
 */
package app.voice;

import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;
import com.norvolor.libs.voiceSearch.SpeechProgressView;

import voice.SpeechDialogBinding;

/** The voice search dialog's binding (SpeechDialogBinding) under the name the search screen builds. */
public final class VoiceSearchBinding extends SpeechDialogBinding {

    public VoiceSearchBinding(LinearLayout rootView, SpeechProgressView speechView, MaterialTextView tvCancel) {
        super(rootView, speechView, tvCancel);
    }
}
