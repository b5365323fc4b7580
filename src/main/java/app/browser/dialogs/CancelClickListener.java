package app.browser.dialogs;

import android.view.View;

/**
 * Any click on the view forwards to the fragment's proceed step.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final SwipeHintFragment dialog;

    public CancelClickListener(SwipeHintFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.proceed();
    }
}
