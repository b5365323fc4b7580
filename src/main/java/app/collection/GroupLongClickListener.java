/*
 * Opens the CollectionGroupFragment popup menu for one group when its row is long-pressed.
 */
package app.collection;

import android.view.View;

import app.browser.data.CollectionGroup;

public final class GroupLongClickListener implements View.OnLongClickListener {
    public final CollectionGroupFragment fragment;

    public final CollectionGroup collection;

    public GroupLongClickListener(CollectionGroupFragment fragment, CollectionGroup collection) {
        super();
        this.fragment = fragment;
        this.collection = collection;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.fragment.showCollectionMenu(this.collection, view);
        // Returning true marks the long press as handled, so no normal click follows.
        return true;
    }
}
