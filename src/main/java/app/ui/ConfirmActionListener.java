/*
 * Handles a dialog button by kind. Kind 0 treats target as the download screen, removes every id
 * in its selectedIds from the download manager, and then calls onDownloadsDeleted. Any other kind
 * hands off to a value consumer.
 */
package app.ui;

import android.content.DialogInterface;

import app.callbacks.ValueConsumer;

import com.norvolor.activity.DownloadActivity;

public final class ConfirmActionListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public ConfirmActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                DownloadActivity activity = (DownloadActivity) target;
                for (long item : activity.selectedIds) {
                    try {
                        // Each id is removed inside its own try, so an exception for one id still
                        // leaves the remaining ids to be tried, and onDownloadsDeleted runs
                        // afterwards.
                        activity.downloadManager.remove(item);
                    } catch (Exception e) {
                        // Silent fail
                    }
                }
                activity.onDownloadsDeleted();
                break;
            // The target must be a ValueConsumer, and it gets true whichever button was pressed.
            default:
                ((ValueConsumer) target).onValue(true);
                break;
        }
    }
}
