/*
 * Handles a dialog button by either deleting a stored item or finishing an activity, depending on
 * kind.
 */
package app.collection;

import android.content.DialogInterface;

import app.browser.data.CollectionItem;
import app.browser.data.FavoriteItem;

import com.norvolor.database.BrowserDatabase;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final Object target;

    // 0 deletes the target item; any other kind finishes the target activity.
    public final int kind;

    public DeleteConfirmListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.kind) {
            case 0: {
                Object item = this.target;
                if((item instanceof FavoriteItem)) {
                    BrowserDatabase.getInstance().deleteFavorite(((FavoriteItem)item));
                }
                else if((item instanceof CollectionItem)) {
                    BrowserDatabase.getInstance().deleteCollectionItem(((CollectionItem)item));
                }
                break;
            }
            default: {
                ((androidx.appcompat.app.AppCompatActivity)this.target).finish();
            }
        }
    }
}
