/*
 * Makes the held tab's app bar visible when it is called back.
 */
package k1;

import android.view.View;
import app.browser.WebHomeFragment;
import app.callbacks.ValueConsumer;

/**
 * The app's merged lambda (an app class that R8 placed in Room's package k1). Kind 5, the only
 * one used: once a tab has replayed its pages, it shows the tab's bottom bar, which the tab keeps
 * invisible until then.
 */
public final class ShowAppBarCallback implements ValueConsumer {
    public final Object target;
    public final int kind;

    public ShowAppBarCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onValue(Object ready) {
        WebHomeFragment tab = (WebHomeFragment) target;
        // This sets VISIBLE directly, while KeyboardAppBarToggle restores the bar only from GONE.
        // If the keyboard is open at this moment, the bar shows until that toggle's next run hides
        // it.
        tab.binding.appBarLayout.setVisibility(View.VISIBLE);
    }
}
