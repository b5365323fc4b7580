/*
 * A long press turns on selection mode and replays the press as a click, so the view's click
 * listener runs in selection mode. It then redraws the whole list and consumes the event.
 */
package app.ui;

import android.view.View;

import com.norvolor.activity.DownloadActivity;

public final class DownloadLongClickListener implements View.OnLongClickListener {

    public final DownloadActivity activity;

    public DownloadLongClickListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        DownloadActivity a = activity;
        if (!a.selectionMode) {
            a.selectionMode = true;
        }

        v.performClick();
        a.adapter.notifyDataSetChanged();
        return true;
    }

}
