/*
 * Builds a row of text tabs inside a horizontal scroll view and keeps it in step with a ViewPager.
 * setViewPager rebuilds the strip from the adapter's titles, makes each tab select its page, then
 * registers this view as page listener and marks the current page. onPageSelected bolds the chosen
 * tab, dims the others and scrolls the chosen one into view.
 */
package com.norvolor.libs.smartTabLayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The tab strip over a pager (the design of the SmartTabLayout library): one tab per page, titled
 * by the adapter; a tap shows that page, and the shown page's tab is marked and scrolled into view.
 */
public class SmartTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout strip;

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Makes one tab per page of the pager's adapter and follows the pager. */
    public void setViewPager(ViewPager pager) {
        // Clears the old tabs, so calling this again leaves only one tab per page.
        strip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // 16 dp in pixels; at a density of 2 each tab gets 32 px on its left and right.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        // The pager must already have its adapter; getAdapter would otherwise return null here.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            // Copied into a final local so each tab's listener keeps its own index.
            int position = i;
            tab.setOnClickListener(view -> pager.setCurrentItem(position));
            strip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(this);
        // The listener fires only on later changes, so the starting page is marked here by hand.
        onPageSelected(pager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            // Only the selected tab is bold and fully opaque; the others stay at 0.6 alpha.
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
            tab.setAlpha(i == position ? 1f : 0.6f);
        }
        // The guard skips scrolling when the page index has no tab, for example when the adapter
        // grew after setViewPager. smoothScrollTo clamps to the scroll range, so the last tabs
        // scroll only as far as they can.
        if (position < strip.getChildCount()) smoothScrollTo(strip.getChildAt(position).getLeft(), 0);
    }

    /**
     * Empty: the strip reacts only to the final selection, not to drag offsets.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
