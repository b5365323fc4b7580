package b5;

import animation.Animatable;
import animation.Dot;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves the voice-search bars with the speaker's loudness (vendored SpeechRecognitionView,
 * RmsAnimator): one b_2 per bar, which CallbackConsumer starts on each loudness report.
 */
public final class d_2 implements Animatable {
    public final List<b_2> a = new ArrayList<>();

    public d_2(List<Dot> bars) {
        for (Dot bar : bars) {
            a.add(new b_2(bar));
        }
    }

    /** Starts: the bars rest as dots until the first loudness report. */
    public final void b() {
        for (b_2 bar : a) {
            bar.a.d = bar.a.radius * 2;
            bar.a.update();
        }
    }

    @Override
    public final void step() {
        for (b_2 bar : a) {
            bar.step();
        }
    }
}
