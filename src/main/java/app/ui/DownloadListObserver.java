/*
 * Watches for download changes. On each one it rebuilds the whole download list from
 * DownloadManager, writes two sizes back onto the activity, and pushes the list to a stream
 * emitter. The column indexes come in through the constructor, so they must match the cursor that
 * downloadManager.query returns. Each onChange runs a full query and rebuild, and nothing from the
 * previous run is kept.
 */
package app.ui;

import android.app.DownloadManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Environment;
import android.os.StatFs;

import app.browser.util.BrowserUtils;

import com.norvolor.activity.DownloadActivity;

import java.util.ArrayList;
import java.util.Collections;

import model.DownloadItem;
import ma.ObservableEmitter;
import operators.CreateOperator;

/**
 * On each change, re-reads every download, sorts them by id, stores total and storage sizes on the
 * activity, and emits the list.
 */
public final class DownloadListObserver extends ContentObserver {
    public static final int FLAG_NONE = 0;

    /**
     * Before use this is cast to CreateOperator.SourceEmitter, so it must be of that type.
     */
    public final ObservableEmitter listener;
    public final DownloadActivity activity;
    /**
     * Column indexes into the download cursor, which the caller works out once and which are
     * reused on every change.
     */
    public final int totalSizeColumn;
    public final int downloadedColumn;
    public final int titleColumn;
    public final int uriColumn;
    public final int idColumn;
    public final int hostColumn;
    public final int statusColumn;

    public DownloadListObserver(DownloadActivity downloadsActivity, int totalSizeColumn, int downloadedColumn, int titleColumn, int uriColumn, int idColumn, int hostColumn, int statusColumn, ObservableEmitter emitter) {
        // With no Handler, onChange is not posted to the main thread.
        super(null);
        this.activity = downloadsActivity;
        this.totalSizeColumn = totalSizeColumn;
        this.downloadedColumn = downloadedColumn;
        this.titleColumn = titleColumn;
        this.uriColumn = uriColumn;
        this.idColumn = idColumn;
        this.hostColumn = hostColumn;
        this.statusColumn = statusColumn;
        this.listener = emitter;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // A Query with no filter returns every download the manager holds, whatever its status.
        Cursor query = activity.downloadManager.query(new DownloadManager.Query());
        ArrayList<DownloadItem> items = new ArrayList<>();
        // On an empty cursor isAfterLast is true at once, so an empty list is emitted.
        query.moveToFirst();
        long totalSize = 0;
        while (!query.isAfterLast()) {
            long size = query.getLong(totalSizeColumn);
            long downloaded = query.getLong(downloadedColumn);
            String title = query.getString(titleColumn);
            String uri = query.getString(uriColumn);
            // A running total over every row, whatever its status, which is later stored as the
            // activity's totalDownloadSize.
            totalSize += size;
            long id = query.getLong(idColumn);
            long itemSize = query.getLong(totalSizeColumn);
            long itemDownloaded = query.getLong(downloadedColumn);
            String host = query.getString(hostColumn);
            int status = query.getInt(statusColumn);
            ArrayList<Character> invalidFileChars = BrowserUtils.invalidFileChars;
            // A whole percentage truncated toward zero, so 199 of 200 bytes gives 99, not 100.
            int progress;
            try {
                // Long arithmetic, so 25 of 200 bytes gives 2500 / 200 = 12. A size of 0 throws
                // ArithmeticException, which is caught and gives 0.
                progress = (int) ((downloaded * 100) / size);
            } catch (Exception unused) {
                progress = 0;
            }
            items.add(
                    new DownloadItem(id, itemSize, itemDownloaded, uri, title, host, status, progress));
            query.moveToNext();
        }
        // The cursor is closed before the sort and before the activity fields change, so it is not
        // held while the rest runs.
        query.close();
        // Sorted by id ascending, because the query gives no order.
        Collections.sort(items, SortComparator.BY_ID);
        // Both activity totals are replaced on every change, before the list is emitted.
        this.activity.totalDownloadSize = totalSize;
        long storageSize = 0;
        ArrayList<Character> invalidFileChars = BrowserUtils.invalidFileChars;
        // "mounted" is the value of Environment.MEDIA_MOUNTED. Otherwise storageSize stays 0.
        if (Environment.getExternalStorageState().equals("mounted")) {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // Widening the block size to long here is what keeps the product below from
            // overflowing an int.
            long blockSize = statFs.getBlockSize();
            // blockSize is a long, so the product is computed in long. For example, 1,000,000
            // blocks × 4096 = 4,096,000,000 bytes.
            storageSize = statFs.getBlockCount() * blockSize;
        }
        // This is reset to 0 whenever storage is not mounted, so a value from an earlier run never
        // stays.
        this.activity.storageSize = storageSize;
        // Once the subscriber has cancelled, the list is not emitted.
        if (!((CreateOperator.SourceEmitter) this.listener).isCancelled()) {
            ((CreateOperator.SourceEmitter) this.listener).emit(items);
        }
    }
}
