/*
 * One callback object whose behaviour depends on kind and on which interface method is called,
 * with target cast to the type each path expects. apply builds search-engine result links for kind
 * 6 and otherwise records dropped log events from a cursor. accept handles suggestion and tab-load
 * failures, or forwards a string. The other methods ignore kind and each cast target to one fixed
 * type: a location permission result, clearing browsing data, registering a deferred handler,
 * binding a collection item row, and counting down a latch when a task ends.
 */
package app.ui;

import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatImageView;

import com.norvolor.R;
import com.norvolor.activity.ClearBrowsingDataActivity;
import com.norvolor.database.BrowserDatabase;
import com.norvolor.views.AdvancedWebView;

import app.browser.SearchSuggestionFragment;
import app.browser.SearchTabsFragment;
import app.browser.data.CollectionItem;
import app.browser.dialogs.LocationPermissionFragment;
import app.browser.util.BrowserUtils;
import app.callbacks.ValueConsumer;
import app.collection.CollectionItemFragment;
import app.collection.ItemDeleteClickListener;
import app.model.DataWrapper;
import app.model.SearchEngine;
import app.common.ValuePair;
import app.databinding.ItemCollectionBinding;
import app.model.SearchType;
import app.search.SearchEngines;
import app.ui2.LayoutAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

public final class MultiCallbackHandler implements LayoutAdapter.OnItemClickListener, ActivityResultCallback, pa.Consumer, pa.Function,
        v5.SynchronizationGuard.CriticalSection, u5.SQLiteEventStore.Function, e9.Deferred, o7.Continuation {
    public final int kind;

    public final Object target;

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 6:
                {
                    String query = (String) target;
                    SearchType category = (SearchType) obj;
                    String searchUrlWeb = SearchEngines.googleWebUrl;
                    // The list holds ValuePair(engine name, URL) entries and is wrapped in a
                    // DataWrapper so the caller receives it as one value.
                    ArrayList result = new ArrayList<>();
                    // Only enabled engines are listed. The query is encoded and substituted into each
                    // engine's format using the default locale. For example, a format ending in "q=%s"
                    // with query "cats & dogs" ends in "q=cats%20%26%20dogs".
                    for (SearchEngine engine : (ArrayList<SearchEngine>) (ArrayList) SearchEngines.enginesFor(category)) {
                        // Disabled engines are skipped, so a category with no enabled engine
                        // yields an empty list.
                        if (engine.isEnabled()) {
                            result.add(new ValuePair(engine.name, String.format(Locale.getDefault(), engine.urlFormat, Uri.encode(query))));
                        }
                    }
                    return new DataWrapper<>(result);
                }
            default:
                {
                    u5.SQLiteEventStore eventStore = (u5.SQLiteEventStore) target;
                    Cursor cursor = (Cursor) obj;
                    j5.Encoding encoding = u5.SQLiteEventStore.PROTOBUF_ENCODING;
                    Objects.requireNonNull(eventStore);
                    // Each row is read as an int in column 0 and a string in column 1 and recorded
                    // as dropped with reason MESSAGE_TOO_OLD. The cursor is read to its end and is
                    // not closed in this method.
                    while (cursor.moveToNext()) {
                        int index = cursor.getInt(0);
                        String url = cursor.getString(1);
                        eventStore.recordLogEventDropped(index, q5.LogEventDropped.Reason.MESSAGE_TOO_OLD, url);
                    }
                    return null;
                }
        }
    }

    @Override
    public final void accept(Object obj) {
        // Kind 3 falls back to search history on error. Kind 4 records a tab-load failure. Other
        // kinds forward the string to the ValueConsumer target.
        switch (kind) {
            case 3:
                {
                    SearchSuggestionFragment suggestionFragment = (SearchSuggestionFragment) target;
                    Throwable throwable = (Throwable) obj;
                    int i = SearchSuggestionFragment.DEFAULT_FLAGS;
                    Objects.requireNonNull(suggestionFragment);
                    // The throwable is not inspected. The adapter shows the search history.
                    List searchData = BrowserDatabase.getInstance().getSearchHistory();
                    suggestionFragment.adapter.setItems(searchData);
                    return;
                }
            case 4:
                {
                    SearchTabsFragment searchTabsFragment = (SearchTabsFragment) target;
                    Throwable throwable = (Throwable) obj;
                    // The loadFailed flag is what ToggleClickListener checks before resetting the
                    // progress and retry views on a retry.
                    searchTabsFragment.loadFailed = true;
                    // The empty view is shown only when no pages exist, so pages already loaded
                    // stay visible after a failure.
                    if (searchTabsFragment.pagerAdapter.getCount() == 0) {
                        searchTabsFragment.binding.emptyView.setVisibility(View.VISIBLE);
                    }
                    searchTabsFragment.binding.progressBar.setVisibility(View.INVISIBLE);
                    searchTabsFragment.binding.retryButton.setVisibility(View.VISIBLE);
                    // After the retry state is shown, loading is also requested again at once.
                    searchTabsFragment.loadSearchResults();
                    return;
                }
            default:
                ((ValueConsumer) target).onValue((String) obj);
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        LocationPermissionFragment permissionFragment = (LocationPermissionFragment) target;
        Boolean isGranted = (Boolean) obj;
        int i2 = LocationPermissionFragment.REQUEST_CODE;
        Objects.requireNonNull(permissionFragment);
        // The listener is told in both cases, and only a denial also shows a toast.
        if (isGranted) {
            permissionFragment.listener.onGranted();
        } else {
            permissionFragment.listener.onDenied();
            BrowserUtils.showToast(permissionFragment.requireContext(), R.string.permission_denied);
        }
        // The fragment dismisses itself after reporting, whatever the result.
        permissionFragment.dismissInternal(false, false);
    }

    public final void clearBrowsingData(ma.CompletableEmitter emitter) {
        ClearBrowsingDataActivity activity = (ClearBrowsingDataActivity) target;
        int i = ClearBrowsingDataActivity.REQUEST_CODE;
        Objects.requireNonNull(activity);
        // A temporary WebView is created only to reach its cache and form-data clearing methods.
        // It is destroyed once every step has run.
        WebView checkUrlPage = new AdvancedWebView(activity);
        // The flags are in the order cache, form data, history, site data, cookies, and each step
        // below reads its own index.
        boolean[] isAllChecked = {activity.binding.cbCache.isChecked(), activity.binding.cbFormData.isChecked(),
                activity.binding.cbHistory.isChecked(), activity.binding.cbSiteData.isChecked(),
                activity.binding.cbCookies.isChecked()};
        ArrayList invalidFileChars = BrowserUtils.invalidFileChars;
        // Each step has its own try, so a failing step is silently dropped and the later steps
        // still run.
        try {
            if (isAllChecked[0]) {
                checkUrlPage.clearCache(true);
                BrowserUtils.deleteRecursively(activity.getCacheDir());
            }
        } catch (Exception ignore) {
        }
        try {
            if (isAllChecked[1]) {
                checkUrlPage.clearFormData();
            }
        } catch (Exception ignore) {
        }
        try {
            if (isAllChecked[2]) {
                // One checkbox clears both the browsing history and the search history.
                BrowserDatabase.getInstance().clearHistory();
                BrowserDatabase.getInstance().clearSearchHistory();
            }
        } catch (Exception ignore) {
        }
        try {
            if (isAllChecked[3]) {
                WebStorage.getInstance().deleteAllData();
            }
        } catch (Exception ignore) {
        }
        try {
            if (isAllChecked[4]) {
                // No completion callback is given, so cookie removal may finish after this method
                // returns; the flush, queued after it, stores the removal.
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
            }
        } catch (Exception ignore) {
        }
        // Every step catches its own exceptions, so destroy() is reached even when steps fail.
        checkUrlPage.destroy();
        // Completes the emitter: marks it disposed, notifies the observer, then disposes the previous resource
        ta.CompletableCreate.Emitter createEmitter = (ta.CompletableCreate.Emitter) emitter;
        Object current = createEmitter.get();
        qa.DisposableHelper disposed = qa.DisposableHelper.DISPOSED;
        // The first check and getAndSet together let only one caller deliver onComplete. A second
        // caller sees DISPOSED, either from get() or as the value getAndSet returns.
        if (current != disposed) {
            io.reactivex.rxjava3.disposables.Disposable previous = createEmitter.getAndSet(disposed);
            if (previous != disposed) {
                try {
                    createEmitter.r.onComplete();
                } finally {
                    // previous is null when no resource was ever set, and then there is nothing to
                    // dispose.
                    if (previous != null) {
                        previous.dispose();
                    }
                }
            }
        }
    }

    public MultiCallbackHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void c(e9.DeferredHandler handler) {
        b9.AnalyticsDeferredProxy proxy = (b9.AnalyticsDeferredProxy) target;
        // The check and both calls run while holding the proxy's monitor, so they do not
        // interleave with other code that synchronizes on the same proxy.
        synchronized (proxy) {
            if (proxy.b instanceof e9.OptionalProvider) {
                // The handler is recorded in proxy.c only while proxy.b is an e9.OptionalProvider. It is always
                // passed on to proxy.b.
                proxy.c.add(handler);
            }
            proxy.b.c(handler);
            return;
        }
    }

    @Override
    public final Object e() {
        return ((u5.ClientHealthMetricsStore) target).c();
    }

    @Override
    public final void onItemClick(View view, Object obj, int i) {
        CollectionItemFragment collectionItemFragment = (CollectionItemFragment) target;
        CollectionItem collectionItem = (CollectionItem) obj;
        int defaultKind = CollectionItemFragment.DEFAULT_KIND;
        Objects.requireNonNull(collectionItemFragment);
        // ItemCollectionBinding.bind maps the row view to its children. Each bind installs a new
        // delete listener holding this row's item, so a recycled row never deletes the item it
        // showed before.
        ItemCollectionBinding itemBinding = ItemCollectionBinding.bind(view);
        AppCompatImageView ivDelete = itemBinding.ivDelete;
        ivDelete.setOnClickListener(new ItemDeleteClickListener(collectionItemFragment, collectionItem));
        collectionItemFragment.bindItem(itemBinding, collectionItem.title, collectionItem.url);
    }

    @Override
    public final Object h(o7.Task task) {
        CountDownLatch latch = (CountDownLatch) target;
        ExecutorService executor = f9.Utils.TASK_CONTINUATION_EXECUTOR;
        // The task's outcome is ignored. The latch is counted down whether the task succeeded or
        // failed, so a waiter unblocks either way.
        latch.countDown();
        return null;
    }
}
