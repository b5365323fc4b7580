/** Stand-in for AndroidX ConstraintHelper: a zero-size view naming sibling views (app:constraint_referenced_ids). */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ConstraintHelper extends View {
    /**
     * Fixed once the constructor has read the attribute; there is no setReferencedIds to change it
     * later, unlike AndroidX.
     */
    private final List<Integer> referencedIds = new ArrayList<>();

    /** Resolves the comma-separated id names of app:constraint_referenced_ids. */
    public ConstraintHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).equals("constraint_referenced_ids")) {
                for (String name : attrs.getAttributeValue(i).split(",")) {
                    int id = getResources().getIdentifier(name.trim(), "id", context.getPackageName());
                    if (id != 0) {
                        referencedIds.add(id);
                    }
                }
            }
        }
    }

    /** The referenced views among the parent's children. */
    List<View> referencedViews() {
        List<View> views = new ArrayList<>();
        if (getParent() instanceof ViewGroup) {
            for (int id : referencedIds) {
                View view = ((ViewGroup) getParent()).findViewById(id);
                if (view != null) {
                    views.add(view);
                }
            }
        }
        return views;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(0, 0);
    }
}
