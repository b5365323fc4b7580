/*
 * Holds a search engine row's root, switch, icon and two text views, each stored once at
 * construction and never reassigned.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/** View binding of a search engine row in the engine chooser: its switch, icon, host and name. */
public final class ToggleSearchItemBinding {
    public final LinearLayout rootView;
    public final SwitchMaterial cbEnable;
    public final AppCompatImageView ivThumb;
    public final MaterialTextView tvHost;
    public final MaterialTextView tvTitle;

    /**
     * Keeps the arguments as given, with no view lookup or null check, so the caller must supply
     * every view.
     */
    public ToggleSearchItemBinding(LinearLayout rootView, SwitchMaterial cbEnable, AppCompatImageView ivThumb,
            MaterialTextView tvHost, MaterialTextView tvTitle) {
        this.rootView = rootView;
        this.cbEnable = cbEnable;
        this.ivThumb = ivThumb;
        this.tvHost = tvHost;
        this.tvTitle = tvTitle;
    }
}
