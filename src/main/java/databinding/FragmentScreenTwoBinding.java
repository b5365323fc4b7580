/*
 * Holds the root of an onboarding screen, its next button and an inner layout, all passed in by
 * the caller and fixed afterwards.
 */
package databinding;

import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

/** View binding of fragment_screen_two, an onboarding screen with a next button. */
public final class FragmentScreenTwoBinding {
    public final LinearLayout rootView;
    public final MaterialButton btNext;
    public final LinearLayout layoutRoot;

    public FragmentScreenTwoBinding(LinearLayout rootView, MaterialButton btNext, LinearLayout layoutRoot) {
        this.rootView = rootView;
        this.btNext = btNext;
        this.layoutRoot = layoutRoot;
    }
}
