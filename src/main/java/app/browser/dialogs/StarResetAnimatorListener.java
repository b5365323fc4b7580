/*
 * When an animation ends, sets every star in the rate dialog's list to the unfilled image, then
 * wiggles the fifth star with a 2.5-second rotation.
 */
package app.browser.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvolor.R;

public final class StarResetAnimatorListener extends AnimatorListenerAdapter {

  public final RateAppDialog fragment;

  public StarResetAnimatorListener(RateAppDialog fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    for (AppCompatImageView starView : fragment.starViews) {
      starView.setImageResource(R.drawable.ic_star_unfilled);
    }

    // Index 4 means starViews must hold at least five views. Eight evenly spaced keyframes give
    // seven steps of about 357 ms: a still first step, then tilts alternating between 18 and -18
    // degrees, ending back at 0.
    ObjectAnimator animator =
        ObjectAnimator.ofFloat(
            fragment.starViews.get(4),
            "rotation",
            0f,
            0f,
            18f,
            -18f,
            18f,
            -18f,
            18f,
            0f);
    animator.setDuration(2_500L);
    animator.start();
  }
}
