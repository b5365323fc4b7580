package app.collection;

import androidx.appcompat.widget.t0_2;

import storage.SyncGuard;
import upload.EventUploader;

// Used both as the popup menu listener and as a guarded section.
public final class RemoveItemsCallable implements t0_2.a_2, SyncGuard.Section {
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

    @Override
    public final Object execute() {
        ((EventUploader)this.target).eventStore.recordSuccess(((Iterable)this.items));
        return null;
    }
}
