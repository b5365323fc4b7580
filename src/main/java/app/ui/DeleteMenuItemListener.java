/*
 * Handles a menu item by removing one download, by its id, from the download screen's manager and
 * showing a success toast; it returns true so the click counts as handled.
 */
package app.ui;

import android.view.MenuItem;

import app.browser.util.BrowserUtils;
import model.DownloadItem;

import com.norvolor.R;
import com.norvolor.activity.DownloadActivity;

public final class DeleteMenuItemListener implements MenuItem.OnMenuItemClickListener {

    public final DownloadActivity activity;
    /**
     * Only this download's id is removed; the listener is built per row when the popup menu is
     * created.
     */
    public final DownloadItem download;

    public DeleteMenuItemListener(DownloadActivity activity, DownloadItem download) {
        this.activity = activity;
        this.download = download;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        DownloadActivity a = activity;
        DownloadItem d = download;

        // Remove the download
        a.downloadManager.remove(d.id);

        // Show toast notification
        BrowserUtils.showToast(a, R.string.delete_successfully);
        return true;
    }
}
