/** Stand-in for AndroidX ConstraintLayout's Group: its visibility is given to every referenced view. */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Only visibility is passed on; AndroidX's Group also hands its elevation to the referenced views.
 */
public class Group extends ConstraintHelper {

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyVisibility();
    }

    /** The visibility set in the layout reaches the views once the group sits beside them. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyVisibility();
    }

    private void applyVisibility() {
        for (View view : referencedViews()) {
            view.setVisibility(getVisibility());
        }
    }
}
