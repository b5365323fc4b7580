/*
 * Holds a download row's views, each fixed at construction: the root, the selection overlay, the
 * menu icon, the progress bar and three texts.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of a downloads row (raw_item_download): its click listener reads the selection
 * overlay flSelect as selectionMark. databinding.DownloadItemBinding is the same binding under the
 * name the row binder builds.
 */
public class DownloadItemBinding {
    public final FrameLayout rootView;
    /**
     * Set from the flSelect argument; the field has a different name from the parameter, but it is
     * the same view.
     */
    public final FrameLayout selectionMark;
    public final AppCompatImageView ivMore;
    public final ProgressBar pbProgress;
    public final MaterialTextView tvHost;
    public final MaterialTextView tvName;
    public final MaterialTextView tvProgress;

    /**
     * Stores the arguments as given, with no lookup or null check.
     */
    public DownloadItemBinding(FrameLayout rootView, FrameLayout flSelect, AppCompatImageView ivMore,
            ProgressBar pbProgress, MaterialTextView tvHost, MaterialTextView tvName, MaterialTextView tvProgress) {
        this.rootView = rootView;
        this.selectionMark = flSelect;
        this.ivMore = ivMore;
        this.pbProgress = pbProgress;
        this.tvHost = tvHost;
        this.tvName = tvName;
        this.tvProgress = tvProgress;
    }
}
