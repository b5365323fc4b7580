/*
 * Compares the root view's full height with the window's visible frame to decide whether the tab's
 * app bar is hidden or restored.
 */
package e0;

import android.graphics.Rect;
import android.view.View;

import app.browser.WebHomeFragment;

/**
 * The app's merged lambda (an app class that R8 placed in AndroidX's package e0). Kind 2, the only
 * one used, runs after each layout of a tab: while the soft keyboard covers more than 100 px of
 * the screen the bottom bar is gone, and it comes back when the keyboard closes.
 */
public final class KeyboardAppBarToggle implements Runnable {
    public final Object target;
    public final int kind;

    public KeyboardAppBarToggle(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        WebHomeFragment tab = (WebHomeFragment) target;
        View root = tab.binding.rootLayout;
        Rect frame = new Rect();
        root.getWindowVisibleDisplayFrame(frame);
        // covered is the height the keyboard takes. For a 2400 px root whose visible frame runs
        // from 0 to 1500, covered is 900 and the bar hides; a gap of 100 px or less counts as no
        // keyboard.
        int covered = root.getRootView().getHeight() - (frame.bottom - frame.top);
        View bar = tab.binding.appBarLayout;
        if (covered > 100) {
            bar.setVisibility(View.GONE);
        } else if (bar.getVisibility() == View.GONE) {
            bar.setVisibility(View.VISIBLE);
        }
    }
}
