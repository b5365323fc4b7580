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
    private static final int[] COLORS = {0xFF4285F4, 0xFFDB4437, 0xFFF4B400, 0xFF0F9D58, 0xFF4285F4};
    private static final int[] MAX_HEIGHTS_DP = {36, 28, 40, 32, 38};

    /** The dots. */
    public final List<Dot> r = new ArrayList<>();
    /** The animator stepped on each frame; null when stopped. */
    public b5.BarParamsAnimator t;
    /** Whether speech has begun (set by CallbackRouter). */
    public boolean z;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public SpeechProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // Waiting for speech: the dots bob in a wave.
        t = () -> {
            double phase = System.currentTimeMillis() / 150.0;
            for (int i = 0; i < r.size(); i++) {
                Dot dot = r.get(i);
                dot.y = dot.startY + (int) (Math.sin(phase + i) * dot.radius);
                dot.update();
            }
        };
    }

    /** Lays the dots out in a row across the middle once the size is known. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!r.isEmpty()) return;
        int radius = (int) (5 * density);
        int step = 2 * radius + (int) (11 * density);
        int x = w / 2 - 2 * step;
        for (int maxHeight : MAX_HEIGHTS_DP) {
            r.add(new Dot(x, h / 2, 2 * radius, (int) (maxHeight * density), radius));
            x += step;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (t != null) t.step();
        for (int i = 0; i < r.size(); i++) {
            Dot dot = r.get(i);
            paint.setColor(COLORS[i]);
            canvas.drawRoundRect(dot.rect, dot.radius, dot.radius, paint);
        }
        if (t != null) invalidate();
    }

    /** End of speech: the dots gather into a ring, which then turns (SpeechRingAnimator, Ripple). */
    public void a() {
        z = false;
        b();
        SpeechRingAnimator ring = new SpeechRingAnimator(r, getWidth() / 2, getHeight() / 2, (int) (20 * density));
        ring.listener = new SpeechViewListener(this);
        ring.start();
        t = ring;
        invalidate();
    }

    /** Puts every dot back where it started, as a dot. */
    public void b() {
        for (Dot dot : r) {
            dot.x = dot.startX;
            dot.y = dot.startY;
            dot.d = 2 * dot.radius;
            dot.update();
        }
    }

    /** Stops the animation with the dots at rest. */
    public void stop() {
        t = null;
        b();
        invalidate();
    }
}
