/*
 * Declares the single per-frame step that the bars' animator must run.
 */
package b5;

/**
 * Animator of the voice-search bars (vendored SpeechRecognitionView, BarParamsAnimator): the view
 * calls step() once per frame to move its bars. animation.Animatable is the same type.
 */
public interface BarParamsAnimator {
    void step();
}
