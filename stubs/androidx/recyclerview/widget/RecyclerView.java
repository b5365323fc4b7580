/** Stand-in for AndroidX RecyclerView: binds every item of its adapter into a child view, laid out by a linear or grid manager. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Child i always shows adapter position i: there is no recycling, and a list longer than the view
 * is drawn past its end (scrollTo shows the rest). Adapter changes add, remove or rebind children.
 */
public class RecyclerView extends ViewGroup {
    private Adapter<?> adapter;
    private LinearLayoutManager layout;
    private final List<ViewHolder> holders = new ArrayList<>();
    /** Largest child size across the list, found while measuring. */
    private int contentCross;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.a.view = null;
        }
        // No onAttachedToRecyclerView or onDetachedFromRecyclerView calls reach the adapter,
        // unlike AndroidX.
        this.adapter = adapter;
        if (adapter != null) {
            // An adapter links to one view only, so setting it on a second RecyclerView leaves the
            // first one unaware of its changes; in AndroidX every attached view observes.
            adapter.a.view = this;
        }
        rebindAll();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    /** Item animations are not supported; the app only turns them off (null). */
    public void setItemAnimator(ItemAnimator animator) {
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        this.layout = layout;
        requestLayout();
    }

    void rebindAll() {
        for (ViewHolder holder : holders) {
            holder.owner = null;
        }
        removeAllViews();
        holders.clear();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            inserted(i);
        }
    }

    /** Creates the view of the item now at position, adds it, then binds it (once it sits in the tree). */
    void inserted(int position) {
        int type = adapter.getItemViewType(position);
        ViewHolder holder = adapter.onCreateViewHolder(this, type);
        holder.viewType = type;
        holder.owner = this;
        holders.add(position, holder);
        addView(holder.itemView, position);
        adapter.bind(holder, position);
    }

    void removed(int position) {
        holders.remove(position).owner = null;
        removeViewAt(position);
    }

    /** Rebinds the item at position, with a new view if its view type changed. */
    void changed(int position) {
        if (holders.get(position).viewType != adapter.getItemViewType(position)) {
            removed(position);
            inserted(position);
        } else {
            adapter.bind(holders.get(position), position);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Without a manager, children are still made and bound here but never measured or placed,
        // while AndroidX makes none.
        if (layout == null) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        boolean vertical = layout.orientation == LinearLayoutManager.VERTICAL;
        int main = arrange(vertical ? widthSpec : heightSpec, vertical ? heightSpec : widthSpec, false);
        int width = (vertical ? contentCross : main) + getPaddingLeft() + getPaddingRight();
        int height = (vertical ? main : contentCross) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout != null) {
            boolean vertical = layout.orientation == LinearLayoutManager.VERTICAL;
            arrange(MeasureSpec.makeMeasureSpec(vertical ? r - l : b - t, MeasureSpec.EXACTLY), 0, true);
        }
    }

    /**
     * Puts the children in lines of the manager's span count across the list, each item taking its
     * share of the cross size and each line as long as its longest item. Measures the children, or
     * places them when place is set. Gives the length of all lines along the list.
     */
    private int arrange(int crossSpec, int mainSpec, boolean place) {
        boolean vertical = layout.orientation == LinearLayoutManager.VERTICAL;
        int spans = layout.spanCount();
        int padCross = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int padMain = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int cross = Math.max(0, MeasureSpec.getSize(crossSpec) - padCross);
        int crossMode = MeasureSpec.getMode(crossSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY;
        int main = 0;
        int line = 0;
        int used = spans;
        contentCross = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int size = Math.min(layout.spanSize(i), spans);
            if (used + size > spans) {
                main += line;
                line = 0;
                used = 0;
            }
            int crossStart = cross * used / spans;
            int cell = cross * (used + size) / spans - crossStart;
            int crossBefore = vertical ? lp.leftMargin : lp.topMargin;
            int crossMargins = crossBefore + (vertical ? lp.rightMargin : lp.bottomMargin);
            int mainBefore = vertical ? lp.topMargin : lp.leftMargin;
            int mainMargins = mainBefore + (vertical ? lp.bottomMargin : lp.rightMargin);
            if (!place) {
                int cs = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cell, crossMode), crossMargins,
                        vertical ? lp.width : lp.height);
                int ms = mainChildSpec(mainSpec, padMain + mainMargins, vertical ? lp.height : lp.width);
                child.measure(vertical ? cs : ms, vertical ? ms : cs);
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (place) {
                int x = getPaddingLeft() + (vertical ? crossStart + crossBefore : main + mainBefore);
                int y = getPaddingTop() + (vertical ? main + mainBefore : crossStart + crossBefore);
                child.layout(x, y, x + w, y + h);
            }
            line = Math.max(line, mainMargins + (vertical ? h : w));
            contentCross = Math.max(contentCross, crossMargins + (vertical ? w : h));
            used += size;
        }
        return main + line;
    }

    /** Along the list, a child matching its parent gets the list's own size; wrap_content is unbounded. */
    private static int mainChildSpec(int spec, int used, int dimension) {
        if (dimension >= 0) {
            return MeasureSpec.makeMeasureSpec(dimension, MeasureSpec.EXACTLY);
        }
        int mode = MeasureSpec.getMode(spec);
        return dimension == LayoutParams.MATCH_PARENT && mode != MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(spec) - used), mode)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Gives plain MarginLayoutParams even without a manager, while AndroidX gets
        // RecyclerView.LayoutParams from its manager and throws IllegalStateException when there
        // is none.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /** Gives the items, their view types and the views that show them. */
    public abstract static class Adapter<VH extends ViewHolder> {
        /** Tells the RecyclerView showing this adapter about changes. */
        public final AdapterDataObservable a = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Rebinds every item. */
        public final void notifyDataSetChanged() {
            if (a.view != null) {
                a.view.rebindAll();
            }
        }

        /** notifyItemChanged: rebinds the item at position. */
        public final void notifyItemChanged(int position) {
            if (a.view != null) {
                a.view.changed(position);
            }
        }

        @SuppressWarnings("unchecked")
        final void bind(ViewHolder holder, int position) {
            onBindViewHolder((VH) holder, position);
        }
    }

    /** An adapter's link to the RecyclerView showing it, if any. */
    public static final class AdapterDataObservable {
        RecyclerView view;

        public void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = 0; view != null && i < itemCount; i++) {
                view.removed(positionStart);
            }
        }
    }

    /** Animates item changes (never used: see setItemAnimator). */
    public abstract static class ItemAnimator {
    }

    /** Holds the view of one item. */
    public abstract static class ViewHolder {
        public final View itemView;
        int viewType;
        RecyclerView owner;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** getAdapterPosition: the item's position now, or -1 when the holder is not shown. */
        public final int getAdapterPosition() {
            return owner == null ? -1 : owner.holders.indexOf(this);
        }
    }
}
