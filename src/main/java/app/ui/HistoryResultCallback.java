package app.ui;

import android.content.Intent;

import app.browser.HomeFragment;
import app.browser.TabsFragment;
import app.model.SearchAction;

/**
 * Result of the history screen opened from home: the chosen entry opens in a new tab (incognito
 * when the entry asks for it). A cancelled screen opens nothing.
 */
public final class HistoryResultCallback implements androidx.activity.result.b_2 {
    public final HomeFragment fragment;

    public HistoryResultCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d(Object value) {
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) value;
        Intent data = result.s;
        // -1 is Activity.RESULT_OK.
        if (result.r != -1 || data == null) {
            return;
        }
        ((TabsFragment) fragment.router.getTabsHandle()).openNewTab(data.getBooleanExtra("isFromIncognito", false),
                data.getStringExtra("requestUrl"), data.getStringExtra("searchText"), SearchAction.ADD_NEW_TAB);
    }
}
