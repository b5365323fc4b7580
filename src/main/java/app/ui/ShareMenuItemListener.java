/*
 * Shares one download by placing its id in a one-element HashSet and passing that set to the
 * download screen's shareDownloads.
 */
package app.ui;

import android.view.MenuItem;

import model.DownloadItem;

import app.mediation.CollectPreconditions;

import com.norvolor.activity.DownloadActivity;

import java.util.Collections;
import java.util.HashSet;

public final class ShareMenuItemListener implements MenuItem.OnMenuItemClickListener {

    public final DownloadActivity activity;
    public final DownloadItem download;

    public ShareMenuItemListener(DownloadActivity activity, DownloadItem download) {
        this.activity = activity;
        this.download = download;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        DownloadActivity downloadActivity = activity;
        DownloadItem downloadItem = download;

        // The id is boxed into a Long array so Collections.addAll can copy it into the set.
        Long[] elements = {downloadItem.id};
        CollectPreconditions.checkNonnegative(1, "expectedSize");
        HashSet<Long> set = new HashSet(2);
        Collections.addAll(set, elements);
        downloadActivity.shareDownloads(set);

        // Returning false reports the click as not consumed by this listener.
        return false;
    }
}
