/** Stand-in for AndroidX AsyncListDiffer: holds a ListAdapter's list and diffs each new one against it. */
package androidx.recyclerview.widget;

import java.util.Collections;
import java.util.List;

/**
 * The diff runs on the calling thread. Only the rows that came, went or changed are updated;
 * a moved item counts as removed and inserted.
 */
public final class AsyncListDiffer<T> {
    private final RecyclerView.AdapterDataObservable observable;
    private final DiffUtil.ItemCallback<T> callback;
    /** The current list. */
    public List<T> readOnlyList = Collections.emptyList();

    AsyncListDiffer(RecyclerView.Adapter<?> adapter, AsyncDifferConfig<T> config) {
        this.observable = adapter.a;
        this.callback = config.callback;
    }

    /** submitList; the very list already held is ignored, and null clears. */
    void submitList(List<T> items) {
        if (items == readOnlyList) {
            return;
        }
        List<T> old = readOnlyList;
        // Keeps the caller's list itself, while AndroidX wraps it as unmodifiable, so here later
        // edits to that list show up in getItem and getItemCount without any notice.
        readOnlyList = items == null ? Collections.<T>emptyList() : items;
        if (observable.view != null) {
            dispatch(old, readOnlyList, observable.view);
        }
    }

    /**
     * Walks both lists along a longest common run of same items (by callback.a). The position in
     * the view's current rows always equals the index j in the new list.
     */
    private void dispatch(List<T> old, List<T> neo, RecyclerView view) {
        int n = old.size();
        int m = neo.size();
        int[][] common = new int[n + 1][m + 1];
        for (int i = n - 1; i >= 0; i--) {
            for (int j = m - 1; j >= 0; j--) {
                common[i][j] = callback.areItemsTheSame(old.get(i), neo.get(j)) ? common[i + 1][j + 1] + 1
                        : Math.max(common[i + 1][j], common[i][j + 1]);
            }
        }
        int i = 0;
        int j = 0;
        while (i < n || j < m) {
            if (i < n && j < m && callback.areItemsTheSame(old.get(i), neo.get(j))) {
                if (!callback.areContentsTheSame(old.get(i), neo.get(j))) {
                    view.changed(j);
                }
                i++;
                j++;
            } else if (j < m && (i == n || common[i][j + 1] >= common[i + 1][j])) {
                view.inserted(j++);
            } else {
                view.removed(j);
                i++;
            }
        }
    }
}
