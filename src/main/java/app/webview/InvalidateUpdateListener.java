/*
 * Redraws an AnimatedIndicatorView on each frame of a ValueAnimator by posting an invalidation, so
 * the view draws again from whatever state it already holds.
 */
package app.webview;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class InvalidateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public final AnimatedIndicatorView view;

    public InvalidateUpdateListener(AnimatedIndicatorView animatedIndicatorView, ValueAnimator valueAnimator) {
        this.view = animatedIndicatorView;
        this.animator = valueAnimator;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        AnimatedIndicatorView animatedIndicatorView = this.view;
        ((Float) this.animator.getAnimatedValue()).floatValue();
        Objects.requireNonNull(animatedIndicatorView);
        AnimatedIndicatorView sameView = this.view;
        ((Float) this.animator.getAnimatedValue()).floatValue();
        float position = this.view.position;
        Objects.requireNonNull(sameView);
        // postInvalidate may be called off the UI thread; the redraw is queued rather than run
        // inside this callback.
        this.view.postInvalidate();
    }
}
