/*
 * Clears a shared AtomicBoolean when an animation ends, so readers of that flag see false after
 * each run.
 */
package app.browser.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AnimationFlagResetListener extends AnimatorListenerAdapter {
  public final AtomicBoolean starFilled;

  public AnimationFlagResetListener(AtomicBoolean animating) {
    this.starFilled = animating;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // The cleared flag is the same object passed to the constructor.
    starFilled.set(false);
  }
}
