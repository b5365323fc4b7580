/** Stand-in for AndroidX CoordinatorLayout: a FrameLayout whose scrolling content sits below the app bar. */
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Children stack as in a FrameLayout, except one whose app:layout_behavior is the app bar's
 * ScrollingViewBehavior: like that behavior, it is placed below the AppBarLayout sibling and
 * given the height left under it. No other behavior, and no scrolling of the bar, is done.
 */
public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams lp = new LayoutParams(getContext(), attrs);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).equals("layout_behavior")) {
                int id = attrs.getAttributeResourceValue(i, 0);
                String behavior = id != 0 ? getResources().getString(id) : attrs.getAttributeValue(i);
                lp.belowAppBar = behavior.endsWith("ScrollingViewBehavior");
            }
        }
        return lp;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        View bar = appBar();
        for (int i = 0; bar != null && i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (belowAppBar(child)) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int left = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - bar.getMeasuredHeight();
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        getChildMeasureSpec(MeasureSpec.makeMeasureSpec(Math.max(0, left), MeasureSpec.EXACTLY),
                                lp.topMargin + lp.bottomMargin, lp.height));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View bar = appBar();
        for (int i = 0; bar != null && i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (belowAppBar(child)) {
                int top = bar.getBottom() + ((LayoutParams) child.getLayoutParams()).topMargin;
                child.layout(child.getLeft(), top, child.getRight(), top + child.getMeasuredHeight());
            }
        }
    }

    private static boolean belowAppBar(View child) {
        return child.getLayoutParams() instanceof LayoutParams && ((LayoutParams) child.getLayoutParams()).belowAppBar;
    }

    /** The child that is an AppBarLayout (Material's, known here only by name), or null. */
    private View appBar() {
        for (int i = 0; i < getChildCount(); i++) {
            // The app bar is found by the simple class name of the child or any of its
            // superclasses, so a class called AppBarLayout from any package counts here, while
            // AndroidX's ScrollingViewBehavior depends only on children that are instances of
            // Material's AppBarLayout.
            for (Class<?> type = getChildAt(i).getClass(); type != null; type = type.getSuperclass()) {
                if (type.getSimpleName().equals("AppBarLayout")) {
                    return getChildAt(i);
                }
            }
        }
        return null;
    }

    /** A child's layout, with whether it keeps below the app bar. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        boolean belowAppBar;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
