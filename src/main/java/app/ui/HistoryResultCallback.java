/*
 * Handles the history screen's result for the home fragment: an OK result that carries data opens
 * a new tab through the router's tabs handle, using the extras that the screen put in the Intent.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import app.browser.HomeFragment;
import app.browser.TabsFragment;
import app.model.SearchAction;

/**
 * Result of the history screen opened from home: the chosen entry opens in a new tab (incognito
 * when the entry asks for it). A cancelled screen opens nothing.
 */
public final class HistoryResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final HomeFragment fragment;

    public HistoryResultCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object value) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
        Intent data = result.getData();
        // Both checks are needed, because RESULT_OK with no Intent would leave nothing to read
        // extras from. If an extra is missing, incognito defaults to false and the url and search
        // text arrive as null.
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        ((TabsFragment) fragment.router.getTabsHandle()).openNewTab(data.getBooleanExtra("isFromIncognito", false),
                data.getStringExtra("requestUrl"), data.getStringExtra("searchText"), SearchAction.ADD_NEW_TAB);
    }
}
