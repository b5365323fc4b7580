/** Stand-in for AndroidX ViewPager2: pages of a RecyclerView adapter side by side, one in view at a time. */
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * As in AndroidX, the pages are the items of an inner horizontal RecyclerView, each as wide as
 * the pager; showing a page scrolls the list to it. Switching is by setCurrentItem only.
 */
public class ViewPager2 extends FrameLayout {
    private final RecyclerView pages;
    private int current;
    private PageTransformer transformer;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new RecyclerView(context);
        pages.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL));
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        current = 0;
        pages.setAdapter(adapter);
    }

    /** Shows the page at item, clamped to the adapter's range. */
    public void setCurrentItem(int item) {
        RecyclerView.Adapter<?> adapter = pages.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            // Jumps with no animation and tells no page-change callback, while AndroidX's
            // setCurrentItem(int) scrolls smoothly and tells its OnPageChangeCallbacks.
            current = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
            showCurrent();
        }
    }

    public int getCurrentItem() {
        return current;
    }

    /** Every page stays bound here, so there is no limit to keep. */
    public void setOffscreenPageLimit(int limit) {
    }

    public void setPageTransformer(PageTransformer transformer) {
        this.transformer = transformer;
        showCurrent();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        showCurrent();
    }

    /** Scrolls the current page into view and gives each page its offset from it to the transformer. */
    private void showCurrent() {
        int width = pages.getWidth();
        if (width == 0) {
            return;
        }
        pages.scrollTo(current * width, 0);
        for (int i = 0; transformer != null && i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            transformer.transformPage(page, (page.getLeft() - pages.getScrollX()) / (float) width);
        }
    }

    /** PageTransformer: sets a page's look from its position (0 current, -1 one page left). */
    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
