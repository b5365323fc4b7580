/*
 * Holds a tab screen's root, its app bar, the six bottom bar buttons and an inner layout. All are
 * passed in, each is stored once with no aliases, and none is ever reassigned.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding of fragment_web_home, a tab: the page container and the bottom bar's buttons
 * (ivBackward, ivForward, ivHome, ivMore, ivSearch, ivTabs).
 */
public final class FragmentWebHomeBinding {
    public final ConstraintLayout rootView;
    public final AppBarLayout appBarLayout;
    public final AppCompatImageView backButton;
    public final AppCompatImageView forwardButton;
    public final AppCompatImageView homeButton;
    public final AppCompatImageView moreButton;
    public final AppCompatImageView searchButton;
    public final AppCompatImageView tabsButton;
    /**
     * This is a separate parameter from rootView; whether both refer to one layout is up to the
     * caller.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Takes nine views in field order and stores each one unchecked, so a null argument surfaces
     * only when that field is used.
     */
    public FragmentWebHomeBinding(ConstraintLayout rootView, AppBarLayout appBarLayout, AppCompatImageView backButton,
            AppCompatImageView forwardButton, AppCompatImageView homeButton, AppCompatImageView moreButton,
            AppCompatImageView searchButton, AppCompatImageView tabsButton, ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.homeButton = homeButton;
        this.moreButton = moreButton;
        this.searchButton = searchButton;
        this.tabsButton = tabsButton;
        this.rootLayout = rootLayout;
    }
}
