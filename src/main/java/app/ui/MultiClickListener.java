/*
 * Handles clicks whose behavior depends on kind, with target and item cast per branch. Kind 0
 * shows a Delete/Share popup for a download unless the download screen is in selection mode. Kind
 * 1 either saves the page shown in the web view into a collection group or opens that group's
 * items in a child fragment. Any other kind opens a saved search query from the home screen.
 */
package app.ui;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.browser.HomeFragment;
import app.browser.WebViewFragment;
import app.browser.data.CollectionGroup;
import app.browser.data.CollectionItem;
import app.browser.data.SearchHistoryItem;
import app.browser.util.BrowserUtils;
import callbacks.ViewStateListener;
import app.collection.CollectionGroupFragment;
import app.collection.CollectionItemFragment;
import model.DownloadItem;
import app.model.SearchAction;
import text.Strings;

import com.norvolor.R;
import com.norvolor.activity.DownloadActivity;
import com.norvolor.database.BrowserDatabase;

// kind 0: download popup menu, 1: collection group, any other: search history item
public final class MultiClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object item;  // download, collection group or search history item

    public MultiClickListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = extra;
    }

    @Override
    public void onClick(final View view) {
        final View v = view;
        switch (kind) {
            case 0:
                DownloadActivity activity = (DownloadActivity) target;
                DownloadItem download = (DownloadItem) item;
                // While selection mode is on, no menu is shown, and row taps are left to toggle
                // selection.
                if (activity.selectionMode) {
                    // selection mode, do nothing for menu
                } else {
                    PopupMenu popupMenu = new PopupMenu(activity, v);
                    // Both items use group 0, order 0 and the clicked view's id as item id, so
                    // only the listener attached to each tells them apart.
                    MenuItem deleteItem = popupMenu.menu.add(0, v.getId(), 0, "Delete");
                    MenuItem shareItem = popupMenu.menu.add(0, v.getId(), 0, "Share");
                    popupMenu.popup.e();

                    // The listeners are set directly on the MenuItemImpl clickListener field after
                    // popup.e() is called, and each holds the activity and this row's download.
                    DeleteMenuItemListener deleteListener = new DeleteMenuItemListener(activity, download);
                    ((androidx.appcompat.view.menu.MenuItemImpl) deleteItem).clickListener = deleteListener;

                    ShareMenuItemListener shareListener = new ShareMenuItemListener(activity, download);
                    ((androidx.appcompat.view.menu.MenuItemImpl) shareItem).clickListener = shareListener;
                }
                break;
            case 1:
                CollectionGroupFragment groupFrag = (CollectionGroupFragment) target;
                CollectionGroup group = (CollectionGroup) item;
                // With a collection callback set, the tap saves the page shown in that
                // WebViewFragment into the tapped group. The cast throws ClassCastException for
                // any other ViewStateListener implementation.
                ViewStateListener callback = groupFrag.collectionCallback;
                if (callback != null) {
                    WebViewFragment webFrag = (WebViewFragment) callback;
                    String currentUrl = webFrag.webView.getUrl();
                    String currentTitle = webFrag.webView.getTitle();
                    CollectionItem item = new CollectionItem(currentUrl, currentTitle, group.name, group.id);
                    // The item is stored, and the user told so, only when both title and url are
                    // non-empty. dismiss() still runs when nothing was stored.
                    if (!Strings.isEmpty(currentTitle) && !Strings.isEmpty(item.url)) {
                        BrowserDatabase.getInstance().insertCollectionItem(item);
                        BrowserUtils.showToast(webFrag.hostActivity, R.string.added_to_collection);
                    }
                    groupFrag.dismiss();
                } else {
                    // Without a callback the tap browses the group. A CollectionItemFragment for
                    // the group id, created with false as its second argument, is passed with
                    // collectionItemContainer to g on a new BackStackRecord over the child
                    // fragment manager.
                    long groupId = group.id;
                    CollectionItemFragment itemFrag = CollectionItemFragment.newInstance(groupId, false);
                    androidx.fragment.app.FragmentManager fragmentManager = groupFrag.getChildFragmentManager();
                    androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
                    transaction.g(R.id.collectionItemContainer, itemFrag, null, 1);
                    // Recording the transaction on the back stack lets Back reverse it and return
                    // from the item list to the group list.
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                break;
            // Any kind other than 0 and 1 treats extra as a search history item and opens its
            // query with SearchAction.NONE.
            default:
                HomeFragment homeFrag = (HomeFragment) target;
                SearchHistoryItem historyItem = (SearchHistoryItem) item;
                homeFrag.navigator.openSearch(0, historyItem.query, SearchAction.NONE);
        }

    }
}
