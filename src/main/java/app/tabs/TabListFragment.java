/*
 * Hosts the tab overview screen: a ViewPager2 whose pages come from TabPagerAdapter, plus top and
 * bottom bars whose buttons open or clear normal and incognito tabs, switch pages and launch
 * HistoryActivity. onAttach registers on the event bus and fetches tabManager from the host
 * context. onCreateView then builds the binding, and onViewCreated wires the listeners and reads
 * tab counts from the TabsFragment behind tabManager. Event-bus subscribers recount tabs when a
 * TabsChangedEvent arrives and move the pager on a SwitchViewpagerPositionEvent. onDetach
 * unregisters, which ends event delivery.
 */
package app.tabs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.activity.result.ActivityResultLauncher;
import androidx.viewpager2.widget.ViewPager2;

import com.norvolor.R;
import com.norvolor.activity.HistoryActivity;
import com.norvolor.libs.eventbus.ThreadMode;

import app.ui2.TabPagerAdapter;
import base.BaseFragment;
import app.browser.TabsFragment;
import com.norvolor.libs.eventbus.Subscribe;
import e.StartActivityForResult;
import app.callbacks.TabController;
import databinding.FragmentTabListBinding;
import app.browser.util.TabsChangedEvent;
import app.browser.util.BrowserUtils;
import events.SwitchViewpagerPositionEvent;
import app.ui.ResultHandler;
import app.model.SearchAction;
import app.host.HostLookup;

/**
 * Acts as its own click listener for the eight buttons and icons registered in onViewCreated, so
 * onClick must handle each of their ids.
 */
public class TabListFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * Pager position selected by btPrivateIncognito; btPrivate selects the next position, 1.
     */
    public static final int FIRST_TAB_INDEX = 0;
    /**
     * Registered in onViewCreated and used by onClick to start HistoryActivity; the activity
     * result goes to ResultHandler.
     */
    public ActivityResultLauncher historyLauncher;
    /**
     * Set in onAttach from the host context; every tab action and count casts its getTabsHandle()
     * to TabsFragment, so the handle must be one.
     */
    public TabController tabManager;
    /**
     * Built in onCreateView once every required child view is found and null before that, so
     * onViewCreated, updateTabCounts and the subscribers depend on onCreateView having returned
     * normally.
     */
    public FragmentTabListBinding binding;

    /**
     * Dispatches by view id. Ids with the Incognito suffix pass true to openNewTab and clearTabs,
     * and their plain counterparts pass false; clicks on any other view do nothing.
     */
    @Override
    public final void onClick(View v)
    {
        // A ClassCastException is thrown here if the handle from tabManager is not a TabsFragment.
        if (v.getId() == R.id.fbAdd) {
            ((TabsFragment)tabManager.getTabsHandle()).openNewTab(false, null, null, SearchAction.NONE);
        } else if (v.getId() == R.id.fbAddIncognito) {
            ((TabsFragment)tabManager.getTabsHandle()).openNewTab(true, null, null, SearchAction.NONE);
        } else if (v.getId() == R.id.btCloseAllIncognito) {
            ((TabsFragment)tabManager.getTabsHandle()).clearTabs(true);
        } else if (v.getId() == R.id.btCloseAll) {
            ((TabsFragment)tabManager.getTabsHandle()).clearTabs(false);
        } else if (v.getId() == R.id.btPrivateIncognito) {
            binding.viewPager.setCurrentItem(FIRST_TAB_INDEX);
        } else if (v.getId() == R.id.btPrivate) {
            // Position 1 is FIRST_TAB_INDEX + 1; onSwitchViewpagerPosition can also select either
            // position from an event.
            binding.viewPager.setCurrentItem(FIRST_TAB_INDEX + 1);
        } else if (v.getId() == R.id.ivHistoryIncognito) {
            // Marks the request with the boolean extra isFromIncognito; the plain history icon
            // below launches the same activity without it.
            Intent HistoryIntent = new Intent(requireContext(), HistoryActivity.class);
            HistoryIntent.putExtra("isFromIncognito", true);
            historyLauncher.launch(HistoryIntent);
        } else if (v.getId() == R.id.ivHistory) {
            // Launches HistoryActivity with no extra, the non-incognito case.
            historyLauncher.launch(new Intent(requireContext(), HistoryActivity.class));
        }
    }

    /**
     * Inflates the layout without attaching it to container, because the fragment manager adds the
     * returned view itself. It then looks up each required child in a fixed order, setting i to
     * that child's id just before each lookup. When a lookup returns null, the chain falls through
     * with i naming the first missing view. For example, if bottomBar is absent, i holds
     * R.id.bottomBar and the NullPointerException message ends with its resource name.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
            View view = inflater.inflate(R.layout.fragment_tab_list, container, false);
            int i = R.id.TopGuideline;
            // TopGuideline and bottomGuideline are checked for presence but are not passed to the
            // binding.
            androidx.constraintlayout.widget.Guideline guideline = (androidx.constraintlayout.widget.Guideline)
                    ViewBindings.findChildViewById(view, R.id.TopGuideline);
            if (guideline != null) {
                i = R.id.bottomBar;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomBar);
                if (constraintLayout != null) {
                    i = R.id.bottomBarIncognito;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomBarIncognito);
                    if (constraintLayout2 != null) {
                        i = R.id.bottomDivider;
                        View viewk = ViewBindings.findChildViewById(view, R.id.bottomDivider);
                        if (viewk != null) {
                            i = R.id.bottomGuideline;
                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.bottomGuideline);
                            if (guideline2 != null) {
                                i = R.id.btCloseAll;
                                com.google.android.material.button.MaterialButton materialButton = (com.google.android.material.button.MaterialButton)
                                        ViewBindings.findChildViewById(view, R.id.btCloseAll);
                                if (materialButton != null) {
                                    i = R.id.btCloseAllIncognito;
                                    com.google.android.material.button.MaterialButton materialButton2 = (com.google.android.material.button.MaterialButton)
                                            ViewBindings.findChildViewById(view, R.id.btCloseAllIncognito);
                                    if (materialButton2 != null) {
                                        i = R.id.btPrivate;
                                        com.google.android.material.button.MaterialButton materialButton3 = (com.google.android.material.button.MaterialButton)
                                                ViewBindings.findChildViewById(view, R.id.btPrivate);
                                        if (materialButton3 != null) {
                                            i = R.id.btPrivateIncognito;
                                            com.google.android.material.button.MaterialButton materialButton4 = (com.google.android.material.button.MaterialButton)
                                                    ViewBindings.findChildViewById(view, R.id.btPrivateIncognito);
                                            if (materialButton4 != null) {
                                                i = R.id.fbAdd;
                                                com.google.android.material.floatingactionbutton.FloatingActionButton floatingActionButton = (com.google.android.material.floatingactionbutton.FloatingActionButton)
                                                        ViewBindings.findChildViewById(view, R.id.fbAdd);
                                                if (floatingActionButton != null) {
                                                    i = R.id.fbAddIncognito;
                                                    com.google.android.material.floatingactionbutton.FloatingActionButton floatingActionButton2 = (com.google.android.material.floatingactionbutton.FloatingActionButton)
                                                            ViewBindings.findChildViewById(view, R.id.fbAddIncognito);
                                                    if (floatingActionButton2 != null) {
                                                        i = R.id.ivHistory;
                                                        AppCompatImageView appCompatImageView = (AppCompatImageView)
                                                                ViewBindings.findChildViewById(view, R.id.ivHistory);
                                                        if (appCompatImageView != null) {
                                                            i = R.id.ivHistoryIncognito;
                                                            AppCompatImageView appCompatImageView2 = (AppCompatImageView)
                                                                    ViewBindings.findChildViewById(view, R.id.ivHistoryIncognito);
                                                            if (appCompatImageView2 != null) {
                                                                i = R.id.topBar;
                                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.topBar);
                                                                if (constraintLayout3 != null) {
                                                                    i = R.id.topBarIncognito;
                                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.topBarIncognito);
                                                                    if (constraintLayout4 != null) {
                                                                        i = R.id.topDivider;
                                                                        View viewk2 = ViewBindings.findChildViewById(view, R.id.topDivider);
                                                                        if (viewk2 != null) {
                                                                            i = R.id.tvPrivateTabCount;
                                                                            com.google.android.material.textview.MaterialTextView materialTextView = (com.google.android.material.textview.MaterialTextView)
                                                                                    ViewBindings.findChildViewById(view, R.id.tvPrivateTabCount);
                                                                            if (materialTextView != null) {
                                                                                i = R.id.tvTitle;
                                                                                com.google.android.material.textview.MaterialTextView materialTextView2 = (com.google.android.material.textview.MaterialTextView)
                                                                                        ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                                                if (materialTextView2 != null) {
                                                                                    i = R.id.tvTitleIncognito;
                                                                                    com.google.android.material.textview.MaterialTextView materialTextView3 = (com.google.android.material.textview.MaterialTextView)
                                                                                            ViewBindings.findChildViewById(view, R.id.tvTitleIncognito);
                                                                                    if (materialTextView3 != null) {
                                                                                        i = R.id.viewPager;
                                                                                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                                                                                        if (viewPager2 != null) {
                                                                                            // Reached only when all lookups succeed; the root
                                                                                            // itself is cast to ConstraintLayout, so the
                                                                                            // layout's root must be one.
                                                                                            binding = new FragmentTabListBinding((ConstraintLayout) view,
                                                                                                    constraintLayout,
                                                                                                    constraintLayout2,
                                                                                                    viewk,
                                                                                                    materialButton,
                                                                                                    materialButton2,materialButton3,materialButton4,
                                                                                                    floatingActionButton,
                                                                                                    floatingActionButton2,
                                                                                                    appCompatImageView,
                                                                                                    appCompatImageView2,
                                                                                                    constraintLayout3,
                                                                                                    constraintLayout4,
                                                                                                    viewk2,
                                                                                                    materialTextView,
                                                                                                    materialTextView2,
                                                                                                    materialTextView3,
                                                                                                    viewPager2);
                                                                                            return view;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName gives the full package:type/entry name of the missing id.
            String mID = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(mID));
    }

    /**
     * Runs after onCreateView, so binding is set; one listener instance, this fragment, serves all
     * eight clickable views.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        binding.fbAdd.setOnClickListener(this);
        binding.ivHistory.setOnClickListener(this);
        binding.btCloseAll.setOnClickListener(this);
        binding.btPrivate.setOnClickListener(this);
        binding.fbAddIncognito.setOnClickListener(this);
        binding.btCloseAllIncognito.setOnClickListener(this);
        binding.btPrivateIncognito.setOnClickListener(this);
        binding.ivHistoryIncognito.setOnClickListener(this);
        // Fills in the counts and titles at once, before any TabsChangedEvent arrives.
        updateTabCounts();
        binding.viewPager.setAdapter(new TabPagerAdapter(this));
        // Keeps up to two pages on each side of the current one created, so moving between them
        // does not rebuild their content.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setPageTransformer(new CallbackTask(this, 0));
        // Clicks are handled on the main thread after this method returns, so historyLauncher is
        // set before onClick can use it.
        historyLauncher = registerForActivityResult(new StartActivityForResult(), new ResultHandler(this, 1));
    }

    /**
     * Reads both tab lists afresh from TabsFragment on each call rather than caching counts;
     * getTabs(true) gives the private list and getTabs(false) the normal one. With 3 private and 5
     * normal tabs, the badge shows 3, tvTitleIncognito is R.string.private_tab formatted with 3,
     * and tvTitle is R.string.data_tab formatted with 5.
     */
    public final void updateTabCounts()
    {
        int privateTabCount = ((TabsFragment) tabManager.getTabsHandle()).getTabs(true).size();
        int normalTabCount = ((TabsFragment)tabManager.getTabsHandle()).getTabs(false).size();

        // With zero private tabs the badge is GONE and takes no layout space, but its text is
        // still updated to 0.
        binding.tvPrivateTabCount.setVisibility(privateTabCount > 0 ? View.VISIBLE : View.GONE);
        binding.tvPrivateTabCount.setText(String.valueOf(privateTabCount));
        // String.format uses the default locale to fill the count placeholder in each string
        // resource.
        binding.tvTitleIncognito.setText(String.format(getString(R.string.private_tab), privateTabCount));
        binding.tvTitle.setText(String.format(getString(R.string.data_tab), normalTabCount));
    }

    /**
     * Registers on the event bus and resolves tabManager before calling super. tabManager is then
     * ready for onCreateView and onViewCreated, which run later.
     */
    @Override
    public final void onAttach(Context context)
    {
        BrowserUtils.registerSubscriber(this);

        tabManager = HostLookup.getTabController(context);
        super.onAttach(context);
    }

    /**
     * Delivered on the main thread because it moves the pager. The event is skipped when
     * BrowserUtils reports the fragment detached, so the binding is not touched then.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchViewpagerPosition(SwitchViewpagerPositionEvent event)
    {
        if (BrowserUtils.isFragmentDetached(this)) {
            return;
        }

        ViewPager2 viewPager = binding.viewPager;
        // ViewPager2 clamps event.position into its adapter's range.
        viewPager.setCurrentItem(event.position);
    }

    /**
     * The TabsChangedEvent value is not read; any such event just recounts tabs. It runs on the main
     * thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTabList(TabsChangedEvent params)
    {
        updateTabCounts();
    }

    /**
     * Unregisters before super.onDetach, pairing with the registration in onAttach so events stop
     * reaching a detached fragment.
     */
    @Override
    public final void onDetach()
    {
        BrowserUtils.unregisterSubscriber(this);
        super.onDetach();
    }
}
