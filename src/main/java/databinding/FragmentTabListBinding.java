/*
 * Holds the tab switcher's views, passed in by the caller. Each control of the normal mode (the
 * bars, close-all and private buttons, add button, history icon and title) has a separate
 * Incognito twin, so a change made to one mode's control leaves its twin as it was. viewPager
 * pages between the two tab grids, and SwitchViewpagerPositionEvent carries the page to show.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of fragment_tab_list, the tab switcher: a pager of the normal and private tab grids
 * with a top and bottom bar for each mode.
 */
public final class FragmentTabListBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout bottomBar;
    public final ConstraintLayout bottomBarIncognito;
    public final View bottomDivider;
    public final MaterialButton btCloseAll;
    public final MaterialButton btCloseAllIncognito;
    public final MaterialButton btPrivate;
    public final MaterialButton btPrivateIncognito;
    public final FloatingActionButton fbAdd;
    public final FloatingActionButton fbAddIncognito;
    public final AppCompatImageView ivHistory;
    public final AppCompatImageView ivHistoryIncognito;
    public final ConstraintLayout topBar;
    public final ConstraintLayout topBarIncognito;
    public final View topDivider;
    /**
     * tvPrivateTabCount is the only text with no Incognito twin; a single view carries that count.
     */
    public final MaterialTextView tvPrivateTabCount;
    public final MaterialTextView tvTitle;
    public final MaterialTextView tvTitleIncognito;
    public final ViewPager2 viewPager;

    /**
     * The nineteen views are stored in parameter order. Many of them share a type, so two swapped
     * arguments still compile and bind the wrong view, for example btCloseAll with
     * btCloseAllIncognito.
     */
    public FragmentTabListBinding(ConstraintLayout rootView, ConstraintLayout bottomBar,
            ConstraintLayout bottomBarIncognito, View bottomDivider, MaterialButton btCloseAll,
            MaterialButton btCloseAllIncognito, MaterialButton btPrivate, MaterialButton btPrivateIncognito,
            FloatingActionButton fbAdd, FloatingActionButton fbAddIncognito, AppCompatImageView ivHistory,
            AppCompatImageView ivHistoryIncognito, ConstraintLayout topBar, ConstraintLayout topBarIncognito,
            View topDivider, MaterialTextView tvPrivateTabCount, MaterialTextView tvTitle,
            MaterialTextView tvTitleIncognito, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.bottomBarIncognito = bottomBarIncognito;
        this.bottomDivider = bottomDivider;
        this.btCloseAll = btCloseAll;
        this.btCloseAllIncognito = btCloseAllIncognito;
        this.btPrivate = btPrivate;
        this.btPrivateIncognito = btPrivateIncognito;
        this.fbAdd = fbAdd;
        this.fbAddIncognito = fbAddIncognito;
        this.ivHistory = ivHistory;
        this.ivHistoryIncognito = ivHistoryIncognito;
        this.topBar = topBar;
        this.topBarIncognito = topBarIncognito;
        this.topDivider = topDivider;
        this.tvPrivateTabCount = tvPrivateTabCount;
        this.tvTitle = tvTitle;
        this.tvTitleIncognito = tvTitleIncognito;
        this.viewPager = viewPager;
    }
}
