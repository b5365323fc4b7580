/*
 * Keeps one BarRmsAnimator per bar, in the order given; step advances them all each frame, and b
 * resets every bar to its dot height.
 */
package b5;

import animation.Animatable;
import animation.Dot;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves the voice-search bars with the speaker's loudness (vendored SpeechRecognitionView,
 * RmsAnimator): one BarRmsAnimator per bar, which CallbackConsumer starts on each loudness report.
 */
public final class RmsAnimator implements Animatable {
    public final List<BarRmsAnimator> a = new ArrayList<>();

    public RmsAnimator(List<Dot> bars) {
        for (Dot bar : bars) {
            a.add(new BarRmsAnimator(bar));
        }
    }

    /** Starts: the bars rest as dots until the first loudness report. */
    public final void b() {
        for (BarRmsAnimator bar : a) {
            // Twice the radius makes the bar a dot, and update applies the new height.
            bar.a.height = bar.a.radius * 2;
            bar.a.update();
        }
    }

    @Override
    public final void step() {
        for (BarRmsAnimator bar : a) {
            bar.step();
        }
    }
}
