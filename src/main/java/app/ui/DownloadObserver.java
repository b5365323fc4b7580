/*
 * Watches for content changes and, on each change, queries MainActivity's DownloadManager and
 * reports through an Rx emitter whether any download is in the filtered status.
 */
package app.ui;

import android.database.Cursor;

import com.norvolor.activity.MainActivity;

public final class DownloadObserver extends android.database.ContentObserver {
    public final MainActivity activity;

    public final ma.ObservableEmitter callback;

    public DownloadObserver(MainActivity mainActivity, ma.ObservableEmitter observable) {
        super(null);
        this.activity = mainActivity;
        this.callback = observable;
    }

    @Override
    public final void onChange(boolean b) {
        // Status 2 is DownloadManager.STATUS_RUNNING, so only downloads in progress are counted.
        android.app.DownloadManager.Query query = new android.app.DownloadManager.Query().setFilterByStatus(2);
        Cursor cursor = this.activity.downloadManager.query(query);
        if (!((va.ObservableCreate.CreateEmitter) callback).isDisposed()) {
            boolean hasData = cursor.getCount() > 0;
            ((va.ObservableCreate.CreateEmitter) callback).onNext(hasData);
        }
        // The cursor is closed on every call, including when the emitter is already disposed and
        // nothing is emitted.
        cursor.close();
    }
}
