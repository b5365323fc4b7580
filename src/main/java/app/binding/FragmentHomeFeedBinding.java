/*
 * Holder of the home feed layout's views, all set once by the constructor. The second set of names
 * are plain aliases, so each pair is one view object, and a change made through either name shows
 * through both. In this code NewsItemsObserver toggles historyContainer, RecentSearchesObserver
 * toggles tabListContainer, and FavoritesLongClickListener clicks clickTarget.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of fragment_home_feed, built by HomeFragment from the views it looks up. The
 * observers and listeners read some views under other names: the lists' cards (news, recent,
 * trending), the two fading header views, the search bar and the favorites long-press target.
 */
public final class FragmentHomeFeedBinding {
    public final CoordinatorLayout rootView;
    public final FrameLayout adParent;
    public final AppBarLayout appBarLayout;
    public final MaterialCardView cvNews;
    public final MaterialCardView cvRecent;
    public final MaterialCardView cvTrending;
    public final View fadeView;
    public final RecyclerView feedRecycleView;
    public final FrameLayout flSearchFade;
    public final AppCompatImageView ivCollection;
    public final AppCompatImageView ivDownloads;
    public final AppCompatImageView ivFavorites;
    public final AppCompatImageView ivHistory;
    public final AppCompatImageView ivIsIncognito;
    public final AppCompatImageView ivSetting;
    public final RecyclerView linksRecycleView;
    public final LinearLayout llSearch;
    public final RecyclerView newsRecycleView;
    public final RecyclerView recentRecycleView;
    /** cvNews, cvRecent and cvTrending as the list observers read them. */
    public final MaterialCardView historyContainer;
    /**
     * The same object as cvRecent. RecentSearchesObserver shows it only while its list has items.
     */
    public final MaterialCardView tabListContainer;
    /**
     * The same object as cvTrending.
     */
    public final MaterialCardView secondTabListContainer;
    /** flSearchFade and fadeView, faded in by ScrollAlphaListener as the app bar collapses. */
    public final FrameLayout headerContent;
    public final View headerBackground;
    /** llSearch, the anchor of the how-to-search hint. */
    public final LinearLayout searchLayout;
    /** ivCollection, clicked by a long press on ivFavorites. */
    public final AppCompatImageView clickTarget;

    /**
     * The parameters come in alphabetical order of their names and are stored as given, with no
     * null checks. Many share a type, so a swapped argument still compiles, and call sites must
     * follow this order exactly.
     */
    public FragmentHomeFeedBinding(CoordinatorLayout rootView, FrameLayout adParent, AppBarLayout appBarLayout,
            MaterialCardView cvNews, MaterialCardView cvRecent, MaterialCardView cvTrending, View fadeView,
            RecyclerView feedRecycleView, FrameLayout flSearchFade, AppCompatImageView ivCollection,
            AppCompatImageView ivDownloads, AppCompatImageView ivFavorites, AppCompatImageView ivHistory,
            AppCompatImageView ivIsIncognito, AppCompatImageView ivSetting, RecyclerView linksRecycleView,
            LinearLayout llSearch, RecyclerView newsRecycleView, RecyclerView recentRecycleView) {
        this.rootView = rootView;
        this.adParent = adParent;
        this.appBarLayout = appBarLayout;
        this.cvNews = cvNews;
        this.cvRecent = cvRecent;
        this.cvTrending = cvTrending;
        this.fadeView = fadeView;
        this.feedRecycleView = feedRecycleView;
        this.flSearchFade = flSearchFade;
        this.ivCollection = ivCollection;
        this.ivDownloads = ivDownloads;
        this.ivFavorites = ivFavorites;
        this.ivHistory = ivHistory;
        this.ivIsIncognito = ivIsIncognito;
        this.ivSetting = ivSetting;
        this.linksRecycleView = linksRecycleView;
        this.llSearch = llSearch;
        this.newsRecycleView = newsRecycleView;
        this.recentRecycleView = recentRecycleView;
        // Each alias takes the same reference as its source, so hiding historyContainer hides the
        // cvNews card itself.
        this.historyContainer = cvNews;
        this.tabListContainer = cvRecent;
        this.secondTabListContainer = cvTrending;
        // headerContent and headerBackground are flSearchFade and fadeView again, so a fade set
        // through one name changes the other.
        this.headerContent = flSearchFade;
        this.headerBackground = fadeView;
        this.searchLayout = llSearch;
        this.clickTarget = ivCollection;
    }
}
