/*
 * The kind given at construction picks the branch for every click, and target must match that
 * branch's type or the cast throws ClassCastException.
 */
package app.ui;

import android.view.View;

import app.browser.data.BrowserHistoryItem;
import app.browser.dialogs.MakeDefaultBrowserFragment;

import com.norvolor.activity.HistoryActivity;

/**
 * Kind 0 opens a BrowserHistoryItem through the HistoryActivity its row is in. Any other kind
 * calls proceed() on a MakeDefaultBrowserFragment, ignoring the clicked view.
 */
public final class HistoryOpenOrLaterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public HistoryOpenOrLaterClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Kind 0 needs the clicked view's context to be the HistoryActivity itself; a
                // wrapped context fails the cast.
                BrowserHistoryItem historyItem = (BrowserHistoryItem) this.target;
                int historyRequestCode = HistoryActivity.REQUEST_CODE;
                ((HistoryActivity) v.getContext()).open(historyItem);
                return;
            // Every kind other than 0, such as 1 or -1, takes this branch.
            default:
                MakeDefaultBrowserFragment makeDefaultFragment = (MakeDefaultBrowserFragment) this.target;
                int fragmentRequestCode = MakeDefaultBrowserFragment.REQUEST_CODE;
                makeDefaultFragment.proceed();
                return;
        }
    }
}
