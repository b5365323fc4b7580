/*
 * Subclasses app.databinding.DownloadItemBinding without adding members, so a row built under this
 * name can be passed wherever the parent type is expected.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

/** The downloads row binding (app.databinding.DownloadItemBinding) under the name the row binder builds. */
public final class DownloadItemBinding extends app.databinding.DownloadItemBinding {

    /**
     * Forwards every view to the parent constructor unchanged and in the same order.
     */
    public DownloadItemBinding(FrameLayout rootView, FrameLayout flSelect, AppCompatImageView ivMore,
            ProgressBar pbProgress, MaterialTextView tvHost, MaterialTextView tvName, MaterialTextView tvProgress) {
        super(rootView, flSelect, ivMore, pbProgress, tvHost, tvName, tvProgress);
    }
}
