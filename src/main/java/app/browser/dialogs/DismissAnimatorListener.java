/*
 * Last stage of the download dialog's exit animation. When the animation ends, it offers a rating
 * prompt through Dialogs.maybePromptRate with argument 3, then dismisses the DownloadFileFragment.
 */
package app.browser.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.browser.util.Dialogs;

public final class DismissAnimatorListener extends AnimatorListenerAdapter
{
    public final DownloadFileFragment fragment;

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        Dialogs.maybePromptRate(fragment, 3);
        fragment.dismissInternal(false, false);
    }

    public DismissAnimatorListener(DownloadFileFragment nFragment)
    {
        fragment = nFragment;
    }
}
