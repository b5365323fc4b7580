/*
 * One click handler is shared by three screens, and kind decides how owner and payload are cast
 * and what the click does. Each branch casts both fields to its own types, so the constructor
 * arguments must match the kind.
 */
package app.collection;

import android.content.Context;
import android.view.View;

import app.browser.data.FavoriteItem;
import app.browser.data.SearchHistoryItem;
import app.browser.data.TrendingSearchItem;
import app.browser.util.BrowserUtils;
import app.browser.HomeFragment;
import app.browser.SearchTabsFragment;
import app.browser.TabsFragment;
import app.callbacks.TabController;
import app.model.SearchType;
import app.model.SearchAction;
import text.Strings;

import com.norvolor.database.BrowserDatabase;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object payload;

    public final Object owner;

    // 0: delete a favorite, 1: search a trending query, otherwise: open Wikipedia from a bottom sheet.
    public final int kind;

    public MultiActionClickListener(Object owner, Object payload, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0: {
                ((CollectionItemFragment)this.owner).confirmDelete(((FavoriteItem)this.payload));
                return;
            }
            case 1: {
                HomeFragment home = (HomeFragment)this.owner;
                TrendingSearchItem trending = (TrendingSearchItem)this.payload;
                // In incognito nothing is written to history. Otherwise a blank query is also
                // skipped, though the search below still runs for it.
                if(!home.isFromIncognito) {
                    String query = trending.query;
                    SearchHistoryItem historyItem = new SearchHistoryItem(query);
                    if(!Strings.isBlank(query)) {
                        BrowserDatabase.getInstance().insertSearchHistory(historyItem);
                    }
                }

                // In every case, a web search for the query opens in a new search tabs screen.
                home.navigator.navigateTo(SearchTabsFragment.newInstance(trending.query, SearchType.WEB, false), false, null);
                return;
            }
            default: {
                BottomSheetDialog sheet = (BottomSheetDialog)this.owner;
                Context context = (Context)this.payload;
                // The sheet is dismissed first, so it closes even when the context cannot open a
                // tab.
                sheet.dismiss();
                // Only a context implementing TabController can open the tab, and its tabs handle
                // must be a TabsFragment. The new tab loads BrowserUtils.certificateInfoUrl with a
                // fixed title.
                if((context instanceof TabController)) {
                    ((TabsFragment)((TabController)context).getTabsHandle()).openNewTab(false, BrowserUtils.certificateInfoUrl, "Wikipedia", SearchAction.NONE);
                }

                return;
            }
        }
    }
}
