/*
 * Moves the colour selection on the collection screen to this listener's row position, then
 * refreshes the old and the new row so the selection ring moves.
 */
package app.ui;

import com.norvolor.activity.CreateCollectionActivity;

public final class SelectItemClickListener implements android.view.View.OnClickListener {
    public final CreateCollectionActivity activity;
    public final int position;

    public SelectItemClickListener(CreateCollectionActivity createCollectionActivity, int pos) {
        this.activity = createCollectionActivity;
        this.position = pos;
    }

    @Override
    public final void onClick(android.view.View view) {
        CreateCollectionActivity context = this.activity;
        int i3 = this.position;
        // The old index is read before it is overwritten, so both rows get notified. Tapping the
        // already selected row notifies the same row twice.
        int oldColorIndex = context.selectedColorIndex;
        context.selectedColorIndex = i3;
        context.colorAdapter.notifyItemChanged(oldColorIndex);
        context.colorAdapter.notifyItemChanged(i3);
    }

}
