/*
 * Multi-purpose callback whose behavior depends on its kind and the type of target it was built
 * with. As a LiveData observer it expects a SearchTabsFragment target and a list of FavoriteItem,
 * and rebuilds the favorites pager from that list. As a ValueConsumer it either clears the
 * download dialog's file-name error (kind 0) or disposes an array of subscriptions.
 */
package app.browser.dialogs;

import android.database.DataSetObserver;
import android.view.View;

import com.norvolor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.browser.SearchTabsFragment;
import app.callbacks.ValueConsumer;
import app.browser.data.FavoriteItem;
import app.model.Pair;
import io.reactivex.rxjava3.disposables.Disposable;
import app.browser.util.RxUtils;

public final class ValueObserver implements ValueConsumer, androidx.lifecycle.Observer
{
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object list)
    {
        // onChanged ignores kind and casts the target directly, so an observer built with any
        // other target type fails with ClassCastException.
        SearchTabsFragment fragment = (SearchTabsFragment)target;
        List listData = (List)list;
        int nTab = SearchTabsFragment.DEFAULT_INDEX;
        Objects.requireNonNull(fragment);
        ArrayList items = new ArrayList<>();

        for (Object object : listData)
        {
            FavoriteItem item = (FavoriteItem) object;
            // Each favorite becomes a (title, url) Pair, and list order is kept.
            items.add(new Pair(item.title, item.url));
        }

        // The adapter is emptied and its observers are notified before updateItems, so old pages
        // disappear even when the new list is empty.
        fragment.pagerAdapter.items.clear();
        synchronized (fragment.pagerAdapter) {
            DataSetObserver observer = fragment.pagerAdapter.viewPagerObserver;
            if (observer != null)
            {
                observer.onChanged();
            }
        }
        fragment.pagerAdapter.observable.notifyChanged();

        fragment.binding.tvTitle.setText(R.string.favorites);
        fragment.pagerAdapter.updateItems(items);
        fragment.binding.pageIndicator.setViewPager(fragment.binding.viewPager);
        fragment.binding.favoritesPanel.setVisibility(View.VISIBLE);
        fragment.binding.tvEmpty.setText(R.string.no_favorites);
        fragment.binding.headerAction.setVisibility(View.INVISIBLE);
        // Example: an empty list shows tvEmpty with no_favorites and hides the page indicator;
        // three favorites hide tvEmpty and show the indicator.
        boolean isHasFavs = items.size() > 0;
        fragment.binding.tvEmpty.setVisibility(isHasFavs? View.GONE : View.VISIBLE);
        fragment.binding.pageIndicator.setVisibility(isHasFavs? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onValue(Object value)
    {
        // Kind 0 expects a DownloadFileFragment target; every other kind expects a Disposable
        // array, all of which are disposed.
        switch (kind)
        {
            case 0:
            {
                DownloadFileFragment downloadFileFragment = (DownloadFileFragment)target;
                String fileName = (String) value;
                // Every text change turns the input error off; the new text itself is not checked
                // here.
                downloadFileFragment.binding.textInputFileName.setErrorEnabled(false);
                break;
            }

            default:
            {
                Disposable[] disposables = (Disposable[])target;
                // Every subscription in the array is disposed through RxUtils.disposeAll; the
                // received value is not used.
                RxUtils.disposeAll(disposables);
                break;
            }
        }
    }

    public ValueObserver(Object object, int nKind)
    {
        kind = nKind;
        target = object;
    }
}
