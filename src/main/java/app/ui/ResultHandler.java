/*
 * Adapts several callback interfaces onto one object holding target. apply either collapses the
 * home app bar and passes its Boolean through, or groups cursor rows into a map of sets. The other
 * methods open a tab from an activity result, forward a throwable to a ValueConsumer, pass a
 * Bundle to the proxy's delegate, copy a finished task's outcome into a TaskCompletionSource, and
 * show a success toast.
 */
package app.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.norvolor.R;
import com.norvolor.activity.ClearBrowsingDataActivity;

import app.browser.HomeFragment;
import app.browser.TabsFragment;
import app.browser.util.BrowserUtils;
import app.callbacks.ValueConsumer;
import app.model.SearchAction;
import app.tabs.TabListFragment;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;

/**
 * Only apply uses `kind`. The other methods always cast `target` to one fixed type.
 */
public final class ResultHandler implements pa.Action, ActivityResultCallback, pa.Function, pa.Consumer, u5.SQLiteEventStore.Function, d9.AnalyticsEventReceiver, o7.Continuation {
    public final int kind;
    public final Object target;

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 2:
                {
                    HomeFragment homeFragment = (HomeFragment) target;
                    Boolean bool = (Boolean) obj;
                    // The Boolean is returned unchanged, so inside a stream this step only adds
                    // the app bar collapse as a side effect.
                    homeFragment.binding.appBarLayout.setExpanded(false, true, true);
                    return bool;
                }
            default:
                {
                    Map map = (Map) target;
                    Cursor cursor = (Cursor) obj;
                    j5.Encoding encoding = u5.SQLiteEventStore.PROTOBUF_ENCODING;
                    while (cursor.moveToNext()) {
                        long key = cursor.getLong(0);
                        // Rows that share the key in column 0 collect into one set, created the
                        // first time the key is seen. For example, rows (5,"a","x") and
                        // (5,"b","y") leave map[5] holding two Metadata entries.
                        Set set = (Set) map.get(key);
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(key, set);
                        }
                        set.add(new u5.SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        TabListFragment tabListFragment = (TabListFragment) target;
        ActivityResult activityResult = (ActivityResult) obj;
        int i = TabListFragment.FIRST_TAB_INDEX;
        Objects.requireNonNull(tabListFragment);
        Intent dataIntent = activityResult.getData();
        // -1 is Activity.RESULT_OK. A cancelled result or a missing data intent opens nothing.
        if (activityResult.getResultCode() == -1 && dataIntent != null) {
            String requestUrl = dataIntent.getStringExtra("requestUrl");
            String query = dataIntent.getStringExtra("searchText");
            // A missing isFromIncognito extra defaults to false, so the tab opens as a normal tab.
            boolean isFromIncognito = dataIntent.getBooleanExtra("isFromIncognito", false);
            ((TabsFragment) tabListFragment.tabManager.getTabsHandle()).openNewTab(isFromIncognito, requestUrl, query, SearchAction.ADD_NEW_TAB);
        }
    }

    public ResultHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        ((ValueConsumer) target).onValue((Throwable) obj);
    }

    @Override
    public final void e(Bundle bundle) {
        ((b9.AnalyticsDeferredProxy) target).a.e(bundle);
    }

    @Override
    public final Object h(o7.Task task) {
        o7.TaskCompletionSource taskSource = (o7.TaskCompletionSource) target;
        ExecutorService executor = f9.Utils.TASK_CONTINUATION_EXECUTOR;
        // Copies the finished task's outcome into the completion source, so anyone waiting on that
        // source's task sees the same result or exception.
        if (task.isSuccessful()) {
            taskSource.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task that carries no exception throws NullPointerException here, and the
            // source is left unset.
            Objects.requireNonNull(exception);
            taskSource.setException(exception);
        }
        return null;
    }

    @Override
    public final void run() {
        ClearBrowsingDataActivity activity = (ClearBrowsingDataActivity) target;
        int i = ClearBrowsingDataActivity.REQUEST_CODE;
        Objects.requireNonNull(activity);
        BrowserUtils.showToast(activity, R.string.success);
    }
}
