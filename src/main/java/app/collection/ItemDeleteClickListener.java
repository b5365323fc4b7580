/*
 * Asks CollectionItemFragment to confirm deleting one CollectionItem; the deletion itself happens
 * only from the dialog's confirm button.
 */
package app.collection;

import android.view.View;

import app.browser.data.CollectionItem;

public final class ItemDeleteClickListener implements View.OnClickListener {

    public final CollectionItem item;
    public final CollectionItemFragment fragment;
    public ItemDeleteClickListener(CollectionItemFragment fragment, CollectionItem item) {
        this.fragment = fragment;
        this.item = item;
    }
    @Override
    public final void onClick(View v) {
        fragment.confirmDelete(item);
    }
}
