/*
 * Closes the swipe hint dialog it holds whenever the view it is attached to is clicked.
 */
package app.browser.dialogs;

import android.view.View;

/**
 * Any click on the view dismisses the hint, which records it as seen.
 */
public final class SwipeHintDismissListener implements View.OnClickListener {
    public final SwipeHintFragment dialog;

    public SwipeHintDismissListener(SwipeHintFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
