/*
 * Holds the next button and the three theme images of an onboarding screen, all supplied by the
 * caller. The binding keeps no selection state, so the code that uses it has to track which image
 * is chosen.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

/** View binding of fragment_screen_three, the onboarding theme choice (auto, dark, light). */
public final class FragmentScreenThreeBinding {
    public final LinearLayout rootView;
    public final MaterialButton btNext;
    public final AppCompatImageView ivAuto;
    public final AppCompatImageView ivDark;
    public final AppCompatImageView ivLight;

    public FragmentScreenThreeBinding(LinearLayout rootView, MaterialButton btNext, AppCompatImageView ivAuto,
            AppCompatImageView ivDark, AppCompatImageView ivLight) {
        this.rootView = rootView;
        this.btNext = btNext;
        this.ivAuto = ivAuto;
        this.ivDark = ivDark;
        this.ivLight = ivLight;
    }
}
