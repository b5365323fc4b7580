/*
 * By kind, either closes the settings screen with a result (kind 0) or retries loading the search
 * tabs. The retry clears the failed state that MultiCallbackHandler kind 4 sets, and it posts a
 * ReloadEvent on every click.
 */
package app.ui;

import android.view.View;

import com.norvolor.activity.SettingsActivity;

import app.browser.SearchTabsFragment;
import app.browser.util.ReloadEvent;
import app.common.ValuePair;
import events.EventDispatcher;

public final class ToggleClickListener implements android.view.View.OnClickListener {
    public final int kind;

    public final Object target;

    public ToggleClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SettingsActivity context = (SettingsActivity) target;
                int i = SettingsActivity.DEFAULT_FLAGS;
                context.finishWithResult();
                return;
            default:
                SearchTabsFragment searchTabsFragment = (SearchTabsFragment) target;
                // The views are reset only after a recorded failure: the progress bar shows, retry
                // hides, and loadingState receives (TRUE, current page count). The ReloadEvent
                // below is posted whether or not a failure was recorded.
                if (searchTabsFragment.loadFailed) {
                    searchTabsFragment.loadFailed = false;
                    searchTabsFragment.binding.progressBar.setVisibility(View.VISIBLE);
                    searchTabsFragment.binding.retryButton.setVisibility(View.INVISIBLE);
                    searchTabsFragment.loadingState.onNext(new ValuePair<>(Boolean.TRUE, searchTabsFragment.pagerAdapter.getCount()));
                }
                EventDispatcher.getInstance().post(new ReloadEvent());
                return;
        }

    }
}
