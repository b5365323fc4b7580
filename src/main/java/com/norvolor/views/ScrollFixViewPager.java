/*
 * A ViewPager whose swiping can be turned on and off through setPagingEnabled. While paging is
 * off, canScroll, onInterceptTouchEvent and onTouchEvent all return false, so the pager neither
 * intercepts nor handles drags. Paging starts enabled.
 */
package com.norvolor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScrollFixViewPager extends ViewPager {

    public boolean pagingEnabled;

    public ScrollFixViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagingEnabled = true;
    }

    @Override
    public final boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        return pagingEnabled && super.canScroll(v, checkV, dx, x, y);
    }


    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean z;
        // Any exception thrown by the pager's intercept logic is swallowed and treated as not
        // intercepting, so the event goes on to the children.
        try {
            z = pagingEnabled && super.onInterceptTouchEvent(ev);
        } catch (Exception me) {
            z = false;
        }
        return z;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean z) {
        pagingEnabled = z;
    }
}
