/*
 * Dialog button handler shared as one stateless instance. Pressing any button, whatever its which
 * value, clears all entries from the browser database's history store.
 */
package app.ui;

import android.content.DialogInterface;

import com.norvolor.activity.HistoryActivity;
import com.norvolor.database.BrowserDatabase;

public final class ClearHistoryListener implements DialogInterface.OnClickListener {
    public static final ClearHistoryListener INSTANCE = new ClearHistoryListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int requestCode = HistoryActivity.REQUEST_CODE;
        BrowserDatabase.history().clear();
    }
}
