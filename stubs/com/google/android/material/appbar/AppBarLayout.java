/** Stand-in for Material AppBarLayout: a vertical LinearLayout that reports its offset to listeners. */
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    /** OnOffsetChangedListener: told the bar's vertical offset (0 = expanded, -height = collapsed). */
    public interface OnOffsetChangedListener {
        void a(AppBarLayout appBarLayout, int offset);
    }

    final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, true, true);
    }

    /** How far the bar scrolls away: the whole bar, as every child scrolls with the content here. */
    public int getTotalScrollRange() {
        return getHeight();
    }

    /** setExpanded(expanded, animate, force): nothing scrolls the bar here, so the new offset is told at once. */
    public void setExpanded(boolean expanded, boolean animate, boolean force) {
        // animate and force are ignored: listeners hear only the end offset, never the steps of an
        // animation.
        int offset = expanded ? 0 : -getTotalScrollRange();
        for (OnOffsetChangedListener listener : new ArrayList<>(listeners)) listener.a(this, offset);
    }
}
