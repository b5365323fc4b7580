/*
 * Cancellation hook that detaches a content observer from a cursor and then closes the cursor.
 * Kind 0 and every other kind perform the same two steps on the fields passed in at construction.
 */
package app.ui;

import android.database.ContentObserver;
import android.database.Cursor;

import com.norvolor.activity.DownloadActivity;
import com.norvolor.activity.MainActivity;

import pa.Cancellable;

public final class CursorCloser implements Cancellable {
    public final int kind;
    public final Cursor cursor;
    public final ContentObserver observer;

    public CursorCloser(Cursor cursor, ContentObserver observer, int kind) {
        this.kind = kind;
        this.cursor = cursor;
        this.observer = observer;
    }

    @Override
    public final void cancel() {
        switch (kind) {
            case 0:
                Cursor query = this.cursor;
                ContentObserver downloadObserver = this.observer;
                int downloadRequestCode = DownloadActivity.REQUEST_CODE;
                // The observer is detached while the cursor is still open, before close releases
                // it.
                query.unregisterContentObserver(downloadObserver);
                query.close();
                break;
            default:
                Cursor query2 = this.cursor;
                ContentObserver mainObserver = this.observer;
                int mainRequestCode = MainActivity.REQUEST_CODE;
                query2.unregisterContentObserver(mainObserver);
                query2.close();
                break;
        }
    }
}
