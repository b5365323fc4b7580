/** Stand-in for AndroidX GridLayoutManager: a RecyclerView's items in rows of spanCount columns. */
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;
    /** The span size lookup (setSpanSizeLookup); each item takes one span without one. */
    public SpanSizeLookup M;

    public GridLayoutManager(Context context, int spanCount) {
        super(VERTICAL);
        this.spanCount = spanCount;
    }

    @Override
    int spanCount() {
        return spanCount;
    }

    @Override
    int spanSize(int position) {
        // A span size above spanCount is cut to spanCount when laid out, while AndroidX throws
        // IllegalArgumentException.
        return M == null ? 1 : M.getSpanSize(position);
    }

    /** How many columns the item at a position takes. */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
