/** Stand-in for AndroidX ListAdapter: an adapter over a submitted list, updated by diffing. */
package androidx.recyclerview.widget;

import java.util.List;

public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** The differ holding the current list (differ.readOnlyList). */
    public final AsyncListDiffer<T> differ;

    protected ListAdapter(AsyncDifferConfig<T> config) {
        this.differ = new AsyncListDiffer<>(this, config);
    }

    public void submitList(List<T> items) {
        differ.submitList(items);
    }

    /** submitList under the name the app's screens call it by. */
    public void setItems(List<T> items) {
        differ.submitList(items);
    }

    protected T getItem(int position) {
        return differ.readOnlyList.get(position);
    }

    @Override
    public int getItemCount() {
        return differ.readOnlyList.size();
    }
}
