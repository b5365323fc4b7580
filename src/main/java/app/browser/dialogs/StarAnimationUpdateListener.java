/*
 * On each animation frame, fills a star image once the animated fraction reaches 0.2, shows it
 * pressed, then releases the pressed state 300 ms later. A shared AtomicBoolean keeps this to a
 * single fill until something clears the flag.
 */
package app.browser.dialogs;

import android.animation.ValueAnimator;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvolor.R;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StarAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  public final AtomicBoolean starFilled;
  public final AppCompatImageView starView;

  public StarAnimationUpdateListener(AtomicBoolean starFilled, AppCompatImageView starView) {
    this.starFilled = starFilled;
    this.starView = starView;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    float fraction = animation.getAnimatedFraction();

    // Once the flag is set, later frames return at once, so the fill runs only once.
    if (starFilled.get()) {
      return;
    }
    if (fraction >= 0.2f) {
      starFilled.set(true);
      starView.setImageResource(R.drawable.ic_star_filled);
      starView.setPressed(true);

      starView.postOnAnimationDelayed(
          () -> {
            starView.setPressed(false);
          },
          300L);
    }
  }
}
