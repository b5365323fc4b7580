/*
 * Restarts an AnimatedIndicatorView's ValueAnimator each time it ends, with a fixed duration, and
 * marks the view as repeating. The start, repeat and cancel callbacks do nothing.
 */
package app.webview;

import android.animation.Animator;
import android.animation.ValueAnimator;

public final class ReplayAnimatorListener implements Animator.AnimatorListener {
    public final ValueAnimator animator;
    public final AnimatedIndicatorView view;

    public ReplayAnimatorListener(AnimatedIndicatorView animatedIndicatorView, ValueAnimator valueAnimator) {
        this.view = animatedIndicatorView;
        this.animator = valueAnimator;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Runs after the first animation ends, so every later run lasts 700 ms, whatever duration
        // the first run used.
        this.animator.setDuration(700L);
        this.animator.start();
        // The flag is set after the restart, so the view reads repeating as true from the second
        // run onward.
        this.view.repeating = true;
    }
}
