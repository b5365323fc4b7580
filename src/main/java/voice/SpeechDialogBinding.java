/*
 * Holds the dialog's root layout, its progress view and the cancel text, all set once in the
 * constructor.
 */
package voice;

import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;
import com.norvolor.libs.voiceSearch.SpeechProgressView;

/**
 * View binding of layout_voice_search, the voice search dialog: the listening animation and the
 * cancel text. VoiceSearchBinding is the same binding under the name the search screen builds.
 */
public class SpeechDialogBinding {
    public final LinearLayout rootView;
    public final SpeechProgressView speechView;
    public final MaterialTextView tvCancel;
    /** speechView, as the result and error callbacks read it. */
    public final SpeechProgressView progress;
    public final SpeechProgressView speechProgress;

    public SpeechDialogBinding(LinearLayout rootView, SpeechProgressView speechView, MaterialTextView tvCancel) {
        this.rootView = rootView;
        this.speechView = speechView;
        this.tvCancel = tvCancel;
        // progress and speechProgress are the same object as speechView, so all three names reach
        // one view and any change to it shows through each.
        this.progress = speechView;
        this.speechProgress = speechView;
    }
}
