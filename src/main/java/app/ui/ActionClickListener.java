/*
 * Handles a click by switching on kind, which is fixed at construction, and casting owner to the
 * type that kind expects. Kind 0 closes the collection-creation screen, kind 1 asks for
 * confirmation before browser history is cleared, and any other value navigates back. Each caller
 * must pair a kind with an owner of the matching type, or the first click throws
 * ClassCastException.
 */
package app.ui;

import com.norvolor.R;
import com.norvolor.activity.CreateCollectionActivity;
import com.norvolor.activity.HistoryActivity;
import com.norvolor.activity.WallpaperActivity;
import com.norvolor.other.LeakHelper;

import java.util.Objects;

import app.navigation.BackNavigation;

public final class ActionClickListener implements android.view.View.OnClickListener {
    public final int kind;

    public final Object owner;

    @Override
    public final void onClick(android.view.View view) {
        switch (kind) {
            case 0:
                CreateCollectionActivity activity = (CreateCollectionActivity) owner;
                int i = CreateCollectionActivity.REQUEST_CODE;
                activity.finish();
                return;
            case 1:
                HistoryActivity historyActivity = (HistoryActivity) owner;
                int i3 = HistoryActivity.REQUEST_CODE;
                Objects.requireNonNull(historyActivity);
                // The dialog only asks the question. The clearing itself belongs to
                // ClearHistoryListener.INSTANCE on the positive button, and the negative button
                // has no listener, so it just dismisses the dialog.
                z7.MaterialAlertDialogBuilder builder = new z7.MaterialAlertDialogBuilder(historyActivity);
                builder.setTitle(R.string.delete_history);
                builder.setMessage(R.string.are_you_sure_you_want_clear_all_browser_history);
                builder.setPositiveButton(R.string.yes, ClearHistoryListener.INSTANCE);
                builder.setNegativeButton(R.string.no, null);
                LeakHelper.bindDialog(historyActivity, builder.show());
                return;
            default:
                // The owner (the wallpaper screen, or the search results) is used only through
                // BackNavigation.
                BackNavigation wallpaperActivity = (BackNavigation) owner;
                int i2 = WallpaperActivity.REQUEST_CODE;
                wallpaperActivity.navigateBack();
                return;
        }
    }

    public ActionClickListener(Object baseActivity, int i) {
        this.kind = i;
        this.owner = baseActivity;
    }
}
