/*
 * Keeps the eight views of the results screen and exposes most of them again under extra field
 * names. Every extra field points at the same object as one of the eight.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.norvolor.libs.smartTabLayout.SmartTabLayout;
import com.norvolor.views.ScrollFixViewPager;

/**
 * View binding of fragment_web_tabs, the search results screen. Its callbacks read the views under
 * several names: the tab strip as indicator/pageIndicator, the pager as contentView/favoritesPanel,
 * the spinner as loadingView/progressBar, the error text as placeholderView/emptyView/tvEmpty, the
 * reload button as retryButton, the query text as tvTitle and the lock icon as headerAction.
 */
public final class SearchTabsBinding {
    public final CoordinatorLayout root;
    public final AppCompatImageView reloadButton;
    public final AppCompatImageView secureIcon;
    public final CircularProgressIndicator loadingIndicator;
    public final SmartTabLayout tabLayout;
    public final MaterialTextView errorText;
    public final MaterialTextView searchView;
    public final ScrollFixViewPager viewPager;
    public final SmartTabLayout indicator;
    public final SmartTabLayout pageIndicator;
    public final ScrollFixViewPager contentView;
    public final ScrollFixViewPager favoritesPanel;
    public final CircularProgressIndicator loadingView;
    public final CircularProgressIndicator progressBar;
    public final MaterialTextView placeholderView;
    public final MaterialTextView emptyView;
    public final MaterialTextView tvEmpty;
    public final AppCompatImageView retryButton;
    public final MaterialTextView tvTitle;
    public final AppCompatImageView headerAction;

    /**
     * Eight distinct views come in and are stored as given, with no lookup or null check; a null
     * argument makes all of its aliases null too.
     */
    public SearchTabsBinding(CoordinatorLayout root, AppCompatImageView reloadButton, AppCompatImageView secureIcon,
            CircularProgressIndicator loadingIndicator, SmartTabLayout tabLayout, MaterialTextView errorText,
            MaterialTextView searchView, ScrollFixViewPager viewPager) {
        this.root = root;
        this.reloadButton = reloadButton;
        this.secureIcon = secureIcon;
        this.loadingIndicator = loadingIndicator;
        this.tabLayout = tabLayout;
        this.errorText = errorText;
        this.searchView = searchView;
        this.viewPager = viewPager;
        // indicator and pageIndicator are tabLayout itself, so a listener set through any of the
        // three names acts on one strip.
        this.indicator = tabLayout;
        this.pageIndicator = tabLayout;
        // contentView and favoritesPanel are viewPager, so an adapter or page change made through
        // either applies to the pager.
        this.contentView = viewPager;
        this.favoritesPanel = viewPager;
        // loadingView and progressBar are loadingIndicator, so showing or hiding through one name
        // affects the single spinner.
        this.loadingView = loadingIndicator;
        this.progressBar = loadingIndicator;
        // errorText has three names; setting text through tvEmpty changes the same view as
        // errorText.
        this.placeholderView = errorText;
        this.emptyView = errorText;
        this.tvEmpty = errorText;
        // retryButton, tvTitle and headerAction reuse reloadButton, searchView and secureIcon, in
        // that order.
        this.retryButton = reloadButton;
        this.tvTitle = searchView;
        this.headerAction = secureIcon;
    }
}
