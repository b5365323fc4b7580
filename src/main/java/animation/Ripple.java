/*
 * Animator that, on each step after start, rotates every dot about (centerX, centerY) from the
 * position recorded at construction, by an angle that grows with elapsed time, then refreshes each
 * dot's rect.
 */
package animation;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the dots around the centre, one full turn every 2 s, from where they stand when it is made
 * (vendored SpeechRecognitionView, RotatingAnimator).
 */
public final class Ripple implements Animatable {
    public final List<Dot> dots;
    public final int centerX;
    public final int centerY;
    /**
     * One point per dot, in list order; step reads it by the dot's index, so the dots list must
     * not grow after construction.
     */
    public final List<Point> from = new ArrayList<>();
    public long startTime;
    public boolean running;

    public Ripple(List<Dot> dots, int centerX, int centerY) {
        this.dots = dots;
        this.centerX = centerX;
        this.centerY = centerY;
        for (Dot dot : dots) {
            from.add(new Point(dot.x, dot.y));
        }
    }

    public final void start() {
        running = true;
        startTime = System.currentTimeMillis();
    }

    @Override
    public final void step() {
        if (!running) {
            return;
        }
        // Elapsed 500 ms gives 90 degrees, and 2500 ms wraps back to the same 90 degrees.
        double radians = Math.toRadians(360.0 * ((System.currentTimeMillis() - startTime) % 2000L) / 2000.0);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        for (int i = 0; i < dots.size(); i++) {
            Dot dot = dots.get(i);
            int dx = from.get(i).x - centerX;
            int dy = from.get(i).y - centerY;
            // This is the standard 2D rotation; the int cast truncates toward zero.
            dot.x = centerX + (int) (cos * dx - sin * dy);
            dot.y = centerY + (int) (sin * dx + cos * dy);
            dot.update();
        }
    }
}
