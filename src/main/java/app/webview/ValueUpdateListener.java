/*
 * Copies each frame's animated float into the view's progress field and posts a redraw, so drawing
 * always reads current progress.
 */
package app.webview;

import android.animation.ValueAnimator;

public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public final AnimatedIndicatorView view;

    public ValueUpdateListener(AnimatedIndicatorView animatedIndicatorView, ValueAnimator valueAnimator) {
        this.view = animatedIndicatorView;
        this.animator = valueAnimator;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast assumes a float animator; an int animator would throw ClassCastException here.
        this.view.progress = (Float) this.animator.getAnimatedValue();
        this.view.postInvalidate();
    }
}
