/*
 * Draws a filled bar whose width is a share of the view's width. The constructor reads the
 * duration and colour from the layout, with defaults. setProgress runs a ValueAnimator from the
 * drawn value to the new one, each frame stores the value in shown and redraws, and onDraw fills
 * the matching width.
 */
package com.norvolor.libs.smoothProgressBar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.norvolor.R;

/**
 * The page-load bar: a line across the top whose length follows the load progress (0 to 100),
 * moving smoothly to each new value over animationDuration ms, in progressColor.
 */
public class AnimatedProgressBar extends View {
    /** The layout attributes read, in aapt's id order. */
    private static final int[] ATTRS = {R.attr.animationDuration, R.attr.progressColor};

    private final Paint paint = new Paint();
    private final ValueAnimator animator = new ValueAnimator();
    /**
     * The progress drawn right now, from 0 to 100, updated by each animation frame.
     */
    private float shown;

    public AnimatedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray values = context.obtainStyledAttributes(attrs, ATTRS);
        // Indexes 0 and 1 follow the order of ATTRS; if the attribute is not set, the duration is
        // 300 ms.
        animator.setDuration(values.getInt(0, 300));
        paint.setColor(values.getColor(1, 0xFF2196F3));
        values.recycle();
        animator.addUpdateListener(update -> {
            shown = (Float) update.getAnimatedValue();
            invalidate();
        });
    }

    /** Moves the bar to the given progress; 0 resets it at once. */
    public void setProgress(int progress) {
        // Cancelling first makes the next animation start from where the bar is now: at 40 on the
        // way to 70, a new value of 90 animates 40 to 90.
        animator.cancel();
        // 0 skips the animation, so a new page load starts from an empty bar instead of shrinking
        // back to it.
        if (progress == 0) {
            shown = 0;
            invalidate();
            return;
        }
        animator.setFloatValues(shown, progress);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The width is in proportion to shown: a 1080 px view at 50 fills 540 px.
        canvas.drawRect(0, 0, getWidth() * shown / 100f, getHeight(), paint);
    }
}
