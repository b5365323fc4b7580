/*
 * Overlay laid over a screen to point at one view. Layout finds the target in window coordinates
 * and places the content around it. Drawing dims everything, clears a rounded hole over the
 * target, and draws a ring that grows and fades with progress. The pulse runs only while the view
 * is attached, and the first touch-down removes the overlay from its parent.
 */
package app.webview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.browser.util.Prefs;
import app.indicator.IndicatorStyle;

/**
 * The first-use hint (HomeFragment's "how to search"): dims the window except a rounded hole over
 * the target view, pulses a ring around the hole, and shows the content beside the target. A touch
 * anywhere closes it for good (INTRO_INDEX1, which SearchHintPendingCheck reads, becomes false).
 */
public class AnimatedIndicatorView extends FrameLayout {
    /** Where the content goes across: 0 start, 1 end, 2 centred on the target. */
    public int horizontalMode;
    /** Where the content goes down: 0 above the target, 1 below, 2 below if it fits, else above. */
    public int verticalMode;
    public IndicatorStyle style;
    /**
     * Sets the hole's corners, the gap between hole and content, and the ring's growth and stroke,
     * so 0 gives square corners, no gap and a ring that does not grow.
     */
    public float cornerRadius;
    /** The content's top, once laid out. */
    public float position;
    /** The pulse, 0 to 1. */
    public float progress;
    /** Whether the first pulse has ended. */
    public boolean repeating;
    private final View target;
    private final View content;
    private final RectF hole = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator pulse = ValueAnimator.ofFloat(0f, 1f);

    public AnimatedIndicatorView(Context context, View target, View content) {
        super(context);
        this.target = target;
        this.content = content;
        // FrameLayout skips onDraw by default; without this call the dim layer and the ring would
        // never be drawn.
        setWillNotDraw(false);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        pulse.setDuration(1000L);
        pulse.addUpdateListener(new ValueUpdateListener(this, pulse));
        pulse.addListener(new ReplayAnimatorListener(this, pulse));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        pulse.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listeners are removed before cancel, so the cancel does not reach them.
        pulse.removeAllListeners();
        pulse.cancel();
        super.onDetachedFromWindow();
    }

    /** Finds the target in this view's coordinates and places the content beside it. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] at = new int[2];
        int[] own = new int[2];
        target.getLocationInWindow(at);
        getLocationInWindow(own);
        // Subtracting this view's own window position puts the hole in this view's coordinates: a
        // target at window (100, 300) over a view at (0, 80) gives a hole whose top-left is (100,
        // 220).
        hole.set(at[0] - own[0], at[1] - own[1], at[0] - own[0] + target.getWidth(), at[1] - own[1] + target.getHeight());
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int x = horizontalMode == 0 ? (int) hole.left : horizontalMode == 1 ? (int) hole.right - w : (int) hole.centerX() - w / 2;
        // Mode 0, or any value other than 1 and 2, places the content above. With mode 2, content
        // 200 high under a hole ending at 900 fits only if the view is at least 1100 tall.
        boolean below = verticalMode == 1 || verticalMode == 2 && hole.bottom + h <= getHeight();
        position = below ? hole.bottom + cornerRadius : hole.top - cornerRadius - h;
        x = Math.max(0, Math.min(x, getWidth() - w));
        content.layout(x, (int) position, x + w, (int) position + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The dim and the hole are drawn in an offscreen layer, so CLEAR erases only the dim and
        // not what lies under this view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(0x99000000);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRoundRect(hole, cornerRadius, cornerRadius, paint);
        paint.setXfermode(null);
        canvas.restoreToCount(layer);
        // The ring moves out to three corner radii beyond the hole as it fades: at progress 0.5
        // with radius 16 it sits 24 px out at alpha 127.
        float grow = progress * 3 * cornerRadius;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(cornerRadius / 2);
        paint.setColor(Color.WHITE);
        paint.setAlpha((int) (255 * (1 - progress)));
        canvas.drawRoundRect(hole.left - grow, hole.top - grow, hole.right + grow, hole.bottom + grow, cornerRadius + grow, cornerRadius + grow, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Prefs.putBoolean("INTRO_INDEX1", false);
            ((ViewGroup) getParent()).removeView(this);
        }
        // Returning true for every event keeps all touches from reaching the views underneath
        // while the overlay is shown.
        return true;
    }
}
