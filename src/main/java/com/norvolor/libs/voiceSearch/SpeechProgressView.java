/*
 * Animates five dots, driven by whichever animator is current. onSizeChanged lays the dots out
 * once, and onDraw steps the animator, draws the dots and asks for another frame while an animator
 * is set. The constructor installs the waiting wave, startRingAnimation swaps in a ring animator,
 * and stop clears it, which ends the frame loop. resetDots returns the dots to their start before
 * the ring begins and when stopping.
 */
package com.norvolor.libs.voiceSearch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import animation.Dot;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice search animation (the design of the speech-progress views): five coloured dots that
 * bob while waiting, grow with the speaker's loudness once speech begins (CallbackConsumer), gather
 * into a turning ring when speech ends ({@link #a}), and rest when stopped.
 */
public class SpeechProgressView extends View {
    /**
     * Picked by dot position, so this needs as many entries as MAX_HEIGHTS_DP makes dots, five in
     * each.
     */
    private static final int[] COLORS = {0xFF4285F4, 0xFFDB4437, 0xFFF4B400, 0xFF0F9D58, 0xFF4285F4};
    private static final int[] MAX_HEIGHTS_DP = {36, 28, 40, 32, 38};

    /** The dots. */
    public final List<Dot> dots = new ArrayList<>();
    /** The animator stepped on each frame; null when stopped. */
    public b5.BarParamsAnimator animator;
    /** Whether speech has begun (set by CallbackRouter). */
    public boolean speechStarted;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public SpeechProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // Waiting for speech: the dots bob in a wave.
        animator = () -> {
            // The phase moves one radian every 150 ms; adding i puts each dot one radian behind
            // the one before it, which makes a travelling wave.
            double phase = System.currentTimeMillis() / 150.0;
            for (int i = 0; i < dots.size(); i++) {
                Dot dot = dots.get(i);
                // Each dot swings up to one radius above and below its start row.
                dot.y = dot.startY + (int) (Math.sin(phase + i) * dot.radius);
                dot.update();
            }
        };
    }

    /** Lays the dots out in a row across the middle once the size is known. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first size lays the dots out; later size changes keep the old positions.
        if (!dots.isEmpty()) return;
        int radius = (int) (5 * density);
        // Each step is a dot's width plus an 11 dp gap.
        int step = 2 * radius + (int) (11 * density);
        // Starts two steps left of centre, so the third dot sits in the middle: at density 2 the
        // radius is 10 and the step is 42, so a 400 px view puts the dots at 116, 158, 200, 242
        // and 284.
        int x = w / 2 - 2 * step;
        for (int maxHeight : MAX_HEIGHTS_DP) {
            dots.add(new Dot(x, h / 2, 2 * radius, (int) (maxHeight * density), radius));
            x += step;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The animator is stepped before drawing, so each frame shows the positions it has just
        // computed.
        if (animator != null) animator.step();
        for (int i = 0; i < dots.size(); i++) {
            Dot dot = dots.get(i);
            paint.setColor(COLORS[i]);
            canvas.drawRoundRect(dot.rect, dot.radius, dot.radius, paint);
        }
        // Keeps the frame loop going; once stop() sets the animator to null, the loop ends after
        // one last draw.
        if (animator != null) invalidate();
    }

    /** End of speech: the dots gather into a ring, which then turns (SpeechRingAnimator, Ripple). */
    public void startRingAnimation() {
        speechStarted = false;
        // The dots go back to their start first, so the ring always gathers them from the same
        // places.
        resetDots();
        // The ring is centred in the view with a 20 dp radius.
        SpeechRingAnimator ring = new SpeechRingAnimator(dots, getWidth() / 2, getHeight() / 2, (int) (20 * density));
        ring.listener = new SpeechViewListener(this);
        ring.start();
        // Replaces the wave or loudness animator, so the next frame steps the ring instead.
        animator = ring;
        invalidate();
    }

    /** Puts every dot back where it started, as a dot. */
    public void resetDots() {
        for (Dot dot : dots) {
            dot.x = dot.startX;
            dot.y = dot.startY;
            dot.height = 2 * dot.radius;
            dot.update();
        }
    }

    /** Stops the animation with the dots at rest. */
    public void stop() {
        animator = null;
        resetDots();
        invalidate();
    }
}
