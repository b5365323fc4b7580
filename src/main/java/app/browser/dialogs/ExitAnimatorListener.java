/*
 * Middle stage of the download dialog's exit animation. When the previous animation ends, it hides
 * the card, moves the download icon along a curve to (0, 0) while fading out the root layout, and
 * after 600 ms hands off to DismissAnimatorListener.
 */
package app.browser.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.view.View;

public final class ExitAnimatorListener extends AnimatorListenerAdapter
{
    public final DownloadFileFragment fragment;

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        fragment.binding.cvCard.setVisibility(View.GONE);
        DownloadFileFragment downloadFileFragment = fragment;
        float x = downloadFileFragment.binding.ivDownloadBtn.getX();
        float y = downloadFileFragment.binding.ivDownloadBtn.getY();
        Path arcPath = new Path();
        arcPath.moveTo(x, y);
        // Example: an icon at (500, 900) gives control points (500, 900) and (50, 1000), ending at
        // (0, 0).
        arcPath.cubicTo(x, y, x * 0.1F, y / 0.9F, 0, 0);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(downloadFileFragment.binding.ivDownloadBtn, View.X, View.Y, arcPath);
        // Five alpha keyframes form four equal segments. Alpha holds at 1 for the first three and
        // falls to 0 only in the last one, so the root stays visible while the icon is still
        // moving.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(downloadFileFragment.binding.layoutRoot, View.ALPHA, 1, 1, 1, 1, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2);
        animatorSet.setDuration(600L);
        animatorSet.addListener(new DismissAnimatorListener(downloadFileFragment));
        animatorSet.start();
    }

    public ExitAnimatorListener(DownloadFileFragment nFragment)
    {
        fragment = nFragment;
    }
}
