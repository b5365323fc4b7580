/*
 * Handles two kinds of callback, and which one runs depends on the kind and target passed to the
 * constructor. In onActivityResult, kind 0 passes the HomeFragment target to the rating prompt.
 * Any other kind reads the extras of a successful result and opens a new tab through the
 * WebViewFragment's host activity. apply walks every cursor row and records each one on the
 * SQLiteEventStore target as a dropped event with reason MAX_RETRIES_REACHED.
 */
package app.browser;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import app.browser.util.Dialogs;
import app.callbacks.TabController;
import app.model.SearchAction;

import java.util.Objects;

// Shared callback: activity results selected by kind, and rows read from a cursor
public final class ActivityResultHandler implements androidx.activity.result.ActivityResultCallback, u5.SQLiteEventStore.Function {
    /**
     * Selects the branch in onActivityResult: 0 takes the home-screen path and every other value
     * takes the web-view path.
     */
    public final int kind;
    /**
     * The runtime type must match the path used: HomeFragment for kind 0, WebViewFragment for
     * other kinds, SQLiteEventStore for apply. A mismatch throws ClassCastException at the cast.
     */
    public final Object target;

    @Override
    public void onActivityResult(Object arg) {
        switch (kind) {
            case 0: {
                HomeFragment homeFragment = (HomeFragment) target;
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) arg;
                int DEFAULT_INDEX = HomeFragment.DEFAULT_INDEX;

                Objects.requireNonNull(homeFragment);
                Dialogs.maybePromptRate(homeFragment, 2);
                return;
            }
            default: {
                WebViewFragment webViewFragment = (WebViewFragment) this.target;
                androidx.activity.result.ActivityResult result1 = (androidx.activity.result.ActivityResult) arg;
                int DEFAULT_FLAGS = WebViewFragment.DEFAULT_FLAGS;
                Objects.requireNonNull(webViewFragment);
                Intent data = result1.getData();
                // Cancelled results and results without data are ignored.
                if (result1.getResultCode() != Activity.RESULT_OK || data == null) {
                    return;
                }

                String requestUrl = data.getStringExtra("requestUrl");
                String searchText = data.getStringExtra("searchText");
                // Missing extras leave requestUrl and searchText null, and the incognito flag
                // defaults to false.
                boolean fromIncognito = data.getBooleanExtra("isFromIncognito", false);

                TabController tabController = null;
                androidx.appcompat.app.AppCompatActivity activityHost = webViewFragment.hostActivity;
                // If the host activity is not a TabController, no tab is opened and the result is
                // dropped.
                if (activityHost instanceof TabController) {
                    tabController = (TabController) activityHost;
                }

                if (tabController != null) {
                    SearchAction tabOpenMode = SearchAction.ADD_NEW_TAB;
                    TabController.Handle handle = tabController.getTabsHandle();
                    ((TabsFragment) handle).openNewTab(fromIncognito, requestUrl, searchText, tabOpenMode);
                }
                return;
            }
        }
    }

    public ActivityResultHandler(Object host, int kind) {
        this.kind = kind;
        this.target = host;
    }

    @Override
    public Object apply(Object arg) {
        // apply does not check kind. It needs a target that is a u5.SQLiteEventStore.
        u5.SQLiteEventStore store = (u5.SQLiteEventStore) target;
        Cursor cursor = (Cursor) arg;
        j5.Encoding LOGGER = u5.SQLiteEventStore.PROTOBUF_ENCODING;

        Objects.requireNonNull(store);

        // moveToNext starts from the cursor's current position, so an empty cursor records
        // nothing.
        while (cursor.moveToNext()) {
            // Column 0 is read as the int argument and column 1 as the string argument of
            // recordLogEventDropped.
            int offset = cursor.getInt(0);
            String title = cursor.getString(1);

            store.recordLogEventDropped(offset, q5.LogEventDropped.Reason.MAX_RETRIES_REACHED, title);
        }

        return null;
    }
}
