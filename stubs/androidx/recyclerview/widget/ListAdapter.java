/** Stand-in for AndroidX ListAdapter: an adapter over a submitted list, updated by diffing. */
package androidx.recyclerview.widget;

import java.util.List;

public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** The differ holding the current list (d.f). */
    public final AsyncListDiffer<T> d;

    protected ListAdapter(AsyncDifferConfig<T> config) {
        this.d = new AsyncListDiffer<>(this, config);
    }

    public void submitList(List<T> items) {
        d.submitList(items);
    }

    /** submitList under the name the app's screens call it by. */
    public void setItems(List<T> items) {
        d.submitList(items);
    }

    protected T getItem(int position) {
        return d.f.get(position);
    }

    @Override
    public int getItemCount() {
        return d.f.size();
    }
}
