package app.collection;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.browser.data.CollectionGroup;

import com.norvolor.R;
import com.norvolor.activity.CreateCollectionActivity;
import com.norvolor.database.BrowserDatabase;

import storage.SyncGuard;
import upload.EventUploader;

// Used both as the popup menu listener and as a guarded section.
public final class RemoveItemsCallable implements PopupMenu.OnMenuItemClickListener, SyncGuard.Section {
    public final Object items;

    public final Object target;

    /**
     * execute casts target to EventUploader and items to Iterable, so the guarded-section use
     * needs those types.
     */
    public RemoveItemsCallable(Object target, Object c) {
        super();
        this.target = target;
        this.items = c;
    }

    /**
     * The collection menu (target the CollectionGroupFragment, items the group): Edit opens the group
     * in CreateCollectionActivity, Delete removes it with its items.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        CollectionGroupFragment fragment = (CollectionGroupFragment) this.target;
        CollectionGroup group = (CollectionGroup) this.items;
        if (item.getItemId() == R.id.menuEdit) {
            fragment.startActivity(new Intent(fragment.requireContext(), CreateCollectionActivity.class).putExtra("editingGroup", group.id));
        } else {
            BrowserDatabase.getInstance().deleteCollectionGroup(group);
        }
        return true;
    }

    @Override
    public final Object execute() {
        ((EventUploader)this.target).eventStore.recordSuccess(((Iterable)this.items));
        return null;
    }
}
