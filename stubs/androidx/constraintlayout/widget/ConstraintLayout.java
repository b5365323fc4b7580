/** Stand-in for AndroidX ConstraintLayout: a RelativeLayout that reads the simple constraints as relative rules. */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Each app:layout_constraint{Side}_to{Side}Of pointing at "parent" or a sibling becomes the
 * matching RelativeLayout rule; android:layout_below and the other RelativeLayout rules work too.
 * Both sides tied to the parent centre a child of its own size; a 0dp (match-constraint) size fills
 * between its anchors. Bias, chains, ratios and guideline positions are not read.
 */
public class ConstraintLayout extends RelativeLayout {
    /** Attribute suffix after "layout_constraint", rule towards a sibling, rule towards the parent (-1: none). */
    private static final Object[][] RULES = {
            {"Top_toTopOf", ALIGN_TOP, ALIGN_PARENT_TOP},
            {"Top_toBottomOf", BELOW, -1},
            {"Bottom_toBottomOf", ALIGN_BOTTOM, ALIGN_PARENT_BOTTOM},
            {"Bottom_toTopOf", ABOVE, -1},
            {"Start_toStartOf", ALIGN_START, ALIGN_PARENT_START},
            {"Left_toLeftOf", ALIGN_LEFT, ALIGN_PARENT_LEFT},
            {"Start_toEndOf", END_OF, -1},
            {"Left_toRightOf", RIGHT_OF, -1},
            {"End_toEndOf", ALIGN_END, ALIGN_PARENT_END},
            {"Right_toRightOf", ALIGN_RIGHT, ALIGN_PARENT_RIGHT},
            {"End_toStartOf", START_OF, -1},
            {"Right_toLeftOf", LEFT_OF, -1},
    };

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams lp = new LayoutParams(getContext(), attrs);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            for (Object[] rule : RULES) {
                if (name.equals("layout_constraint" + rule[0])) {
                    // "parent" is not a reference, so it reads as 0.
                    int anchor = attrs.getAttributeResourceValue(i, 0);
                    if (anchor != 0) {
                        lp.addRule((Integer) rule[1], anchor);
                    } else if ((Integer) rule[2] >= 0) {
                        lp.addRule((Integer) rule[2]);
                    }
                }
            }
        }
        int[] rules = lp.getRules();
        boolean horizontal = rules[ALIGN_PARENT_START] != 0 && rules[ALIGN_PARENT_END] != 0
                || rules[ALIGN_PARENT_LEFT] != 0 && rules[ALIGN_PARENT_RIGHT] != 0;
        if (lp.width == 0) {
            lp.width = LayoutParams.MATCH_PARENT;
        } else if (horizontal && lp.width != LayoutParams.MATCH_PARENT) {
            for (int verb : new int[] {ALIGN_PARENT_START, ALIGN_PARENT_END, ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT}) {
                lp.removeRule(verb);
            }
            lp.addRule(CENTER_HORIZONTAL);
        }
        if (lp.height == 0) {
            lp.height = LayoutParams.MATCH_PARENT;
        } else if (rules[ALIGN_PARENT_TOP] != 0 && rules[ALIGN_PARENT_BOTTOM] != 0
                && lp.height != LayoutParams.MATCH_PARENT) {
            lp.removeRule(ALIGN_PARENT_TOP);
            lp.removeRule(ALIGN_PARENT_BOTTOM);
            lp.addRule(CENTER_VERTICAL);
        }
        return lp;
    }
}
