/*
 * Holds the rate dialog's root layout and five child views in public final fields, so code that
 * shows the dialog can reach them without looking them up again. The references are fixed at
 * construction and never change.
 */
package app.browser.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** View binding of dialog_rate_app, the rate-the-app dialog, with the views it changes later. */
public final class RateDialogBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btRate;
    public final ConstraintLayout clRateContainer;
    public final AppCompatImageView ivCancelRate;
    public final AppCompatImageView ivRateImg;
    public final MaterialTextView tvRateText;

    /**
     * Stores each argument as given with no null check, so a missing view shows up only when its
     * field is used.
     */
    public RateDialogBinding(ConstraintLayout rootView, MaterialButton btRate, ConstraintLayout clRateContainer,
            AppCompatImageView ivCancelRate, AppCompatImageView ivRateImg, MaterialTextView tvRateText) {
        this.rootView = rootView;
        this.btRate = btRate;
        this.clRateContainer = clRateContainer;
        this.ivCancelRate = ivCancelRate;
        this.ivRateImg = ivRateImg;
        this.tvRateText = tvRateText;
    }
}
