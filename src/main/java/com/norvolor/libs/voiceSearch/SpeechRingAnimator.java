/*
 * Moves each dot in a straight line from its start position to one of five points spaced evenly on
 * a circle, over 300 ms of wall-clock time. start fills the targets and records the clock, and
 * each later step call places every dot by the fraction of time elapsed. On the frame that reaches
 * the end, control passes to a Ripple animator on the listener's view.
 */
package com.norvolor.libs.voiceSearch;

import android.graphics.Point;

import animation.Animatable;
import animation.Dot;
import animation.Ripple;

import java.util.ArrayList;
import java.util.List;

public final class SpeechRingAnimator implements Animatable {
    /**
     * Wall-clock millis recorded by start; step measures progress from this value.
     */
    public long startTime;
    public boolean running;
    public AnimationListener listener;

    /**
     * Target positions filled by start; the dot at index i moves toward the point at index i.
     */
    public final ArrayList<Point> points = new ArrayList<>();

    public final int centerX;

    public final int centerY;

    public final List<Dot> dots;

    public final int radius;

    public SpeechRingAnimator(List<Dot> dots, int centerX, int centerY, int radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.dots = dots;
        this.radius = radius;
    }

    @Override
    public void step() {
        if (!this.running) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - this.startTime;

        final long ANIMATION_DURATION = 300L;

        // Clamping lands the last frame exactly on the targets and lets the equality check below
        // fire.
        if (elapsed > ANIMATION_DURATION) {
            elapsed = ANIMATION_DURATION;
        }
        for (int i = 0; i < this.dots.size(); i++) {
            Dot dot = this.dots.get(i);
            int startX = dot.startX;
            float x = this.points.get(i).x - dot.startX;

            // Fraction of the run in 0..1; at 150 ms it is 0.5, so a dot starting at x 100 with a
            // target of 140 is placed at 120.
            float time = ((float) elapsed) / ((float) ANIMATION_DURATION);

            int y = dot.startY + (int) (time * ((float) (this.points.get(i).y
                    - dot.startY)));
            dot.x = startX + (int) (time * x);
            dot.y = y;
            dot.update();
        }
        // Clearing running makes later step calls return early, so the handoff is not repeated.
        if (elapsed == ANIMATION_DURATION) {
            this.running = false;
            AnimationListener animationListener = this.listener;
            if (animationListener != null) {
                // The listener is cast to reach the view; the Ripple takes over the view's dots
                // around its center and replaces the view's animator.
                SpeechViewListener speechViewListener = (SpeechViewListener) animationListener;
                SpeechProgressView speechProgressView = speechViewListener.view;
                Ripple ripple = new Ripple(speechProgressView.dots,
                        speechProgressView.getWidth() / 2,
                        speechProgressView.getHeight() / 2);
                speechProgressView.animator = ripple;
                ripple.start();
            }
        }
    }

    public final void start() {
        this.running = true;
        this.startTime = System.currentTimeMillis();
        Point point = new Point();
        point.x = this.centerX;
        // The first target sits straight above the center, at distance radius.
        point.y = this.centerY - this.radius;
        // Five target points around the center, 72 degrees apart
        for (int i = 0; i < 5; i++) {
            Point point2 = new Point(point);
            // Each copy is rotated about the center by i*72 degrees; for radius 100 and i = 1, the
            // offset (0, -100) becomes (95, -30) after int truncation.
            double radians = Math.toRadians((double) (i * 72));
            int cos = this.centerX
                    + ((int) ((Math.cos(radians) * ((double) (point2.x - this.centerX)))
                            - (Math.sin(radians)
                                    * ((double) (point2.y - this.centerY)))));
            int sin = this.centerY
                    + ((int) ((Math.sin(radians) * ((double) (point2.x - this.centerX)))
                            + (Math.cos(radians)
                                    * ((double) (point2.y - this.centerY)))));
            point2.x = cos;
            point2.y = sin;
            this.points.add(point2);
        }
    }

    /**
     * Empty marker type; step uses a listener only after casting it.
     */
    public interface AnimationListener {

    }
}
