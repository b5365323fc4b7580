/*
 * Holds one wallpaper tile's views so code can reach them without finding each one again; every
 * field is final and set once.
 */
package app.mediation;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of a wallpaper tile: card, check mark and image.
 */
public final class RawItemWallpaperBinding {
    public final ConstraintLayout rootView;
    /**
     * Typed as a plain View, so card-specific methods need a cast.
     */
    public final View cvCard;
    public final AppCompatImageView ivCheck;
    public final AppCompatImageView ivImage;

    public RawItemWallpaperBinding(ConstraintLayout rootView, View cvCard, AppCompatImageView ivCheck, AppCompatImageView ivImage) {
        this.rootView = rootView;
        this.cvCard = cvCard;
        this.ivCheck = ivCheck;
        this.ivImage = ivImage;
    }
}
