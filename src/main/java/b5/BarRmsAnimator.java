/*
 * Each step sets the bar's height from the time elapsed since d and redraws the bar; at the peak
 * it restarts the clock, so the fall is timed from the top.
 */
package b5;

import animation.Dot;

/**
 * Loudness animation of one voice-search bar (vendored SpeechRecognitionView, BarRmsAnimator).
 * CallbackConsumer sets a rise from height part b to part c of the bar's greatest height starting
 * at time d; the bar grows over 130 ms, then falls back to a dot over 500 ms. e: playing; f: rising.
 */
public final class BarRmsAnimator {
    public final Dot a;
    public float b;
    public float c;
    public long d;
    public boolean e;
    public boolean f;

    public BarRmsAnimator(Dot bar) {
        this.a = bar;
    }

    /** One frame. */
    public final void step() {
        if (!e) {
            return;
        }
        long elapsed = System.currentTimeMillis() - d;
        int peak = (int) (a.maxHeight * c);
        int height;
        if (f) {
            int from = (int) (a.maxHeight * b);
            // The rise is linear: at 65 ms, a bar with maxHeight 100 going from part 0.2 to 0.8 is
            // at 20 + 0.5 × 60 = 50.
            height = from + (int) (Math.min(1f, elapsed / 130f) * (peak - from));
            if (height >= peak) {
                height = peak;
                f = false;
                d = System.currentTimeMillis();
            }
        } else {
            // The fall ends at twice the radius, which is the dot's height; reaching it clears e,
            // and step then does nothing until e is set again.
            int low = a.radius * 2;
            height = peak - (int) (Math.min(1f, elapsed / 500f) * (peak - low));
            if (height <= low) {
                height = low;
                e = false;
            }
        }
        a.height = height;
        a.update();
    }
}
