/*
 * Holds the progress view so the ring animator can start its ripple.
 */
package com.norvolor.libs.voiceSearch;

public final class SpeechViewListener implements SpeechRingAnimator.AnimationListener {
    public final SpeechProgressView view;

    public SpeechViewListener(SpeechProgressView view) {
        this.view = view;
    }
}
