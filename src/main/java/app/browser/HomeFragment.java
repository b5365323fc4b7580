/*
 * Builds and runs the browser home screen. onAttach must come first: it reads the launch arguments
 * into fields and registers for wallpaper events, and onCreateView depends on the supportSwipeBack
 * value read there. onCreateView resolves every required view into binding or fails naming the
 * missing one. onViewCreated wires clicks, the delayed search-hint stream, the wallpaper and four
 * lists fed by the database or a fixed engine list. onLazyInitView acts on the launch action and
 * then loads a native ad into adParent, while onDestroy disposes the hint subscription kept in
 * searchHintDisposable.
 */
package app.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentHomeFeedBinding;
import app.browser.util.BrowserUtils;
import app.browser.util.WallpaperChangedEvent;
import app.browser.util.Prefs;
import app.browser.util.RxUtils;
import app.callbacks.ServiceBridge;
import app.callbacks.TabController;
import app.collection.CollectionGroupFragment;
import com.norvolor.libs.eventbus.Subscribe;
import app.host.HostLookup;
import app.model.SearchAction;
import app.model.SearchType;
import app.search.SearchEngines;
import app.shared.IndexedCallback;
import app.tabs.CallbackTask;
import text.Strings;
import app.ui.CallbackHandler;
import app.ui.ResultHandler;
import app.ui.HistoryResultCallback;
import app.ui.MultiTargetCallback;
import app.ui.callbacks.SpeechResultCallback;
import app.ui2.LayoutAdapter;

import app.mediation.NativeAdLoadedListenerWrapper;
import app.mediation.Optional;
import app.mediation.AdapterCreator;
import app.mediation.AdClientLogger;

import com.norvolor.R;
import com.norvolor.activity.DownloadActivity;
import com.norvolor.activity.HistoryActivity;
import com.norvolor.database.BrowserDatabase;
import com.norvolor.libs.eventbus.ThreadMode;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import d6.ClientAdLoader;
import d6.LoaderParams;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Home screen with the search bar and the recent, search engine, trending and news lists.
 */
public class HomeFragment extends TrackedFragment implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public FragmentHomeFeedBinding binding;
    /**
     * Set from the arguments in onAttach; it only decides whether ivIsIncognito is shown.
     */
    public boolean isFromIncognito;
    /**
     * Resolved in onAttach and used for page navigation, opening search, loadUrl and the destroy
     * notice; the other host handle, router, only opens settings.
     */
    public ServiceBridge navigator;
    public TabController router;
    /**
     * Launch action read in onAttach; it is null when none was given, and then onLazyInitView
     * opens nothing for it.
     */
    public SearchAction searchAction;
    public String requestUrl;
    public String searchText;
    /**
     * Both launchers are registered in onViewCreated, so onClick's history and download branches
     * need the view to have been created.
     */
    public androidx.activity.result.ActivityResultLauncher historyLauncher;
    public androidx.activity.result.ActivityResultLauncher downloadLauncher;
    public boolean supportSwipeBack;
    public sa.LambdaObserver searchHintDisposable;

    /**
     * Packs the options under the keys that onAttach reads back; renaming a key here without
     * changing onAttach silently yields false or null there.
     */
    public static HomeFragment newInstance(boolean isFromIncognito, boolean supportSwipeBack, String requestUrl, String searchText, SearchAction searchAction) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFromIncognito", isFromIncognito);
        args.putBoolean("supportSwipeBack", supportSwipeBack);
        args.putString("requestUrl", requestUrl);
        args.putString("searchText", searchText);
        args.putSerializable("searchAction", searchAction);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delivered on the main thread while registered between onAttach and onDetach; before
     * onCreateView sets binding the event is dropped, and the stored wallpaper index is not
     * changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeWallpaper(WallpaperChangedEvent holder) {
        if (binding != null) {
            binding.appBarLayout.setBackgroundResource(holder.value);
        }
    }

    @Override
    public final boolean onBackPressedSupport() {
        // In swipe-back mode the press is consumed after calling f1; otherwise false leaves it
        // unconsumed here.
        if (supportSwipeBack) {
            f1();
            return true;
        }
        return false;
    }

    @Override
    public final void onAttach(Context context) {
        // navigator is later used in onSupportVisible, onDestroy, onLazyInitView and onClick
        // without a null check, so this lookup must succeed.
        router = HostLookup.getTabController(context);
        navigator = HostLookup.getServiceBridge(this);
        // With no arguments an empty Bundle is used, so both flags read false and the strings and
        // the action read null.
        Bundle data = Optional.fromNullable(mArguments).or(new Bundle());
        supportSwipeBack = data.getBoolean("supportSwipeBack");
        requestUrl = data.getString("requestUrl");
        searchText = data.getString("searchText");
        isFromIncognito = data.getBoolean("isFromIncognito");
        searchAction = (SearchAction) data.getSerializable("searchAction");
        // Removing the action from the arguments means a later onAttach with the same arguments
        // reads null, so it is not picked up again.
        if (searchAction != null) {
            data.remove("searchAction");
        }
        // Registered here and unregistered in onDetach; the two must stay paired.
        BrowserUtils.registerSubscriber(this);
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; attachment is left to the fragment host.
        View root = inflater.inflate(R.layout.fragment_home_feed, container, false);
        int id;
        // Each lookup sets id before searching, so breaking out leaves the ID of the first missing
        // view for the exception below; for example, a layout without cvNews fails naming cvNews
        // even if later views are also absent.
        missingId:
        {
            id = R.id.adParent;
            FrameLayout adParent = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (adParent == null) {
                break missingId;
            }
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.cvNews;
            MaterialCardView cvNews = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (cvNews == null) {
                break missingId;
            }
            id = R.id.cvRecent;
            MaterialCardView cvRecent = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (cvRecent == null) {
                break missingId;
            }
            id = R.id.cvTrending;
            MaterialCardView cvTrending = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (cvTrending == null) {
                break missingId;
            }
            id = R.id.fadeView;
            View fadeView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (fadeView == null) {
                break missingId;
            }
            id = R.id.feedRecycleView;
            RecyclerView feedRecycleView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (feedRecycleView == null) {
                break missingId;
            }
            id = R.id.flSearchFade;
            FrameLayout flSearchFade = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (flSearchFade == null) {
                break missingId;
            }
            // The inflated root itself must be a CoordinatorLayout or this cast throws.
            CoordinatorLayout coordinator = (CoordinatorLayout) root;
            id = R.id.ivCollection;
            AppCompatImageView ivCollection = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (ivCollection == null) {
                break missingId;
            }
            id = R.id.ivDownloads;
            AppCompatImageView ivDownloads = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (ivDownloads == null) {
                break missingId;
            }
            id = R.id.ivFavorites;
            AppCompatImageView ivFavorites = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (ivFavorites == null) {
                break missingId;
            }
            id = R.id.ivHistory;
            AppCompatImageView ivHistory = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (ivHistory == null) {
                break missingId;
            }
            id = R.id.ivIsIncognito;
            AppCompatImageView ivIsIncognito = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (ivIsIncognito == null) {
                break missingId;
            }
            id = R.id.ivSearch;
            // ivSearch, ivVpn and tvSearch must exist, but they are not kept in the binding.
            if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.ivSetting;
            AppCompatImageView ivSetting = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (ivSetting == null) {
                break missingId;
            }
            id = R.id.ivVpn;
            if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.linksRecycleView;
            RecyclerView linksRecycleView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (linksRecycleView == null) {
                break missingId;
            }
            id = R.id.llSearch;
            LinearLayout llSearch = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (llSearch == null) {
                break missingId;
            }
            id = R.id.newsRecycleView;
            RecyclerView newsRecycleView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (newsRecycleView == null) {
                break missingId;
            }
            id = R.id.recentRecycleView;
            RecyclerView recentRecycleView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (recentRecycleView == null) {
                break missingId;
            }
            id = R.id.tvSearch;
            if ((MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            binding = new FragmentHomeFeedBinding(coordinator, adParent, appBarLayout, cvNews,
                    cvRecent, cvTrending, fadeView, feedRecycleView, flSearchFade,
                    ivCollection, ivDownloads, ivFavorites, ivHistory, ivIsIncognito,
                    ivSetting, linksRecycleView, llSearch, newsRecycleView, recentRecycleView);
            // In swipe-back mode the root goes through attachToSwipeBack before being returned; binding still
            // refers to the inflated views.
            return supportSwipeBack ? attachToSwipeBack(root) : root;
        }
        String resourceName = root.getResources().getResourceName(id);
        // Fails at inflation rather than later on a null view; the message carries the full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        BrowserUtils.addChildAttachListener(this, new MultiTargetCallback(this, 2));
        super.onViewCreated(view, savedInstanceState);
        if (supportSwipeBack) {
            HostLookup.setupSwipeBack(SwipeBackScreen.HOME);
        }
        // All six click listeners route to onClick, which dispatches on the view ID; favourites
        // also gets a long-click handler.
        binding.ivFavorites.setOnClickListener(this);
        binding.ivFavorites.setOnLongClickListener(new FavoritesLongClickListener(this));
        binding.ivCollection.setOnClickListener(this);
        binding.ivHistory.setOnClickListener(this);
        binding.ivDownloads.setOnClickListener(this);
        binding.ivSetting.setOnClickListener(this);
        binding.llSearch.setOnClickListener(this);
        binding.appBarLayout.addOnOffsetChangedListener(new ScrollAlphaListener(this));

        // SearchHintPendingCheck is filtered by IsTrueFilter (passes true) and then passed through ResultHandler
        // kind 2 with a one-second time argument before CallbackTask receives it.
        ma.Observable source = new va.ObservableFilter<>(new va.ObservableFromCallable<>(SearchHintPendingCheck.INSTANCE).i(cb.Schedulers.IO), androidx.fragment.app.IsTrueFilter.INSTANCE).e(la.AndroidSchedulers.mainThread());
        ma.Observable delayed = new va.ObservableMap<>(source, new ResultHandler(this, 2)).c(1L, TimeUnit.SECONDS).e(la.AndroidSchedulers.mainThread());
        // CallbackTask kind 1 receives each value on the main thread.
        sa.LambdaObserver observer = new sa.LambdaObserver<>(new CallbackTask(this, 1), ra.Functions.ON_ERROR_MISSING);
        delayed.f(observer);
        // Kept so onDestroy can dispose the subscription.
        searchHintDisposable = observer;

        List<Integer> wallpaperIds = BrowserUtils.getWallpaperIds();
        // The stored WALLPAPER_INDEX, or 4 when none is stored, indexes the wallpaper list, so the
        // list must hold at least five entries and any stored index must lie within it.
        binding.appBarLayout.setBackgroundResource(wallpaperIds.get(Prefs.getInt("WALLPAPER_INDEX", 4)));

        final Context context = requireContext();
        final LayoutAdapter searchSuggestionAdapter = new LayoutAdapter<>(context, R.layout.raw_item_search_suggestion, new RecentSearchBinder(this, context));
        // Item animation and nested scrolling are turned off the same way for each of the four
        // lists.
        binding.recentRecycleView.setItemAnimator(null);
        binding.recentRecycleView.setNestedScrollingEnabled(false);
        binding.recentRecycleView.setLayoutManager(new LinearLayoutManager(1));
        binding.recentRecycleView.setAdapter(searchSuggestionAdapter);
        BrowserDatabase.getInstance().recentSearches().observe(getViewLifecycleOwner(), new RecentSearchesObserver(this, searchSuggestionAdapter));

        final LayoutAdapter searchEngineAdapter = new LayoutAdapter<>(context, R.layout.raw_item_search_engine, new CallbackHandler(this, 2));
        binding.linksRecycleView.setItemAnimator(null);
        binding.linksRecycleView.setNestedScrollingEnabled(false);
        binding.linksRecycleView.setLayoutManager(new GridLayoutManager(context, 4));
        binding.linksRecycleView.setAdapter(searchEngineAdapter);
        // The engine grid is filled once from defaultEngines and has no observer, unlike the
        // recent, trending and news lists, which follow database sources tied to the view
        // lifecycle owner.
        searchEngineAdapter.submitList(SearchEngines.defaultEngines());

        final LayoutAdapter trendingAdapter = new LayoutAdapter<>(context, R.layout.raw_item_trending, new IndexedCallback(this, 4));
        binding.feedRecycleView.setItemAnimator(null);
        binding.feedRecycleView.setNestedScrollingEnabled(false);
        binding.feedRecycleView.setLayoutManager(new LinearLayoutManager(1));
        binding.feedRecycleView.setAdapter(trendingAdapter);
        BrowserDatabase.getInstance().trendingSearches().observe(getViewLifecycleOwner(), new TrendingSearchesObserver(this, trendingAdapter));

        final LayoutAdapter newsAdapter = new LayoutAdapter<>(context, R.layout.raw_item_news, new NewsItemBinder(this, context,
                BrowserUtils.dpToPx(5)));
        binding.newsRecycleView.setItemAnimator(null);
        binding.newsRecycleView.setNestedScrollingEnabled(false);
        binding.newsRecycleView.setLayoutManager(new LinearLayoutManager(1));
        binding.newsRecycleView.setAdapter(newsAdapter);
        BrowserDatabase.getInstance().newsItems().observe(getViewLifecycleOwner(), new NewsItemsObserver(this, newsAdapter));

        // Shown only for launches marked incognito; GONE removes it from the layout instead of
        // leaving a blank space.
        binding.ivIsIncognito.setVisibility(isFromIncognito ? View.VISIBLE : View.GONE);

        historyLauncher = registerForActivityResult(new e.StartActivityForResult(), new HistoryResultCallback(this));
        downloadLauncher = registerForActivityResult(new e.StartActivityForResult(), new ActivityResultHandler(this, 0));
    }

    @Override
    public final void onDetach() {
        BrowserUtils.unregisterSubscriber(this);
        super.onDetach();
    }

    @Override
    public final void onSupportVisible() {
        super.onSupportVisible();
        // Runs every time the fragment becomes visible, not only the first time, so the navigator
        // is given the home string each time.
        navigator.loadUrl(getString(R.string.home));
    }

    /**
     * The feed subscription is disposed before super.onDestroy.
     */
    @Override
    public final void onDestroy() {
        RxUtils.disposeAll(searchHintDisposable);
        // Receives the arguments after onAttach has removed any searchAction from them.
        navigator.onPageDestroyed(this, mArguments);
        super.onDestroy();
    }

    @Override
    public final void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Launch actions run only on a fresh start; after a state restore they are skipped, so a
        // tab or search is not opened twice.
        if (savedInstanceState == null) {
            // NONE and the three new-tab actions open the request URL. Any of them with an
            // empty URL matches none of the branches, so nothing opens.
            final boolean isNewTab = searchAction == SearchAction.NONE || searchAction == SearchAction.ADD_NEW_TAB || searchAction == SearchAction.ADD_NEW_INCOGNITO || searchAction == SearchAction.BACKGROUND_MODE;
            // Example: ADD_NEW_TAB with a non-empty requestUrl opens it in a WebViewFragment
            // carrying searchText; a null searchAction matches no branch, so the URL stays
            // unopened.
            if (!Strings.isEmpty(requestUrl) && isNewTab) {
                navigator.navigateTo(WebViewFragment.newInstance(requestUrl, searchText, true, false), false, null);
            } else if (searchAction == SearchAction.OPEN_SEARCH || searchAction == SearchAction.OPEN_VOICE_SEARCH) {
                navigator.openSearch(200, "", searchAction);
            } else if (searchAction == SearchAction.OPEN_FAVORITES) {
                // The click goes through onClick, so favourites opens exactly as a user tap would;
                // this needs the binding set by onCreateView.
                binding.ivFavorites.performClick();
            }
        }
        // Reached after a restore as well, so the ad is requested on every lazy init whether or
        // not a launch action fired above.
        if (binding == null) {
            return;
        }
        final FrameLayout nativeAdsView = binding.adParent;
        // Either check returns early, which skips the ad but not the launch action above.
        if (nativeAdsView == null) {
            return;
        }
        try {
            // No ad request is made once the fragment is detached.
            if (!BrowserUtils.isFragmentDetached(this)) {
                final String adsId = getString(R.string.native_advance_id);
                final Context context = requireContext();
                d6.AdLoaderBuilder adsLoader = (d6.AdLoaderBuilder) new d6.AdLoaderBuilderCall(d6.ClientApiHolder.INSTANCE.lock, context, adsId, new AdapterCreator()).d(context, false);
                try {
                    // A failure to add the native ad listener is only logged, and the loader is
                    // still built.
                    adsLoader.forNativeAd(new NativeAdLoadedListenerWrapper(new SpeechResultCallback(this, nativeAdsView)));
                } catch (RemoteException e) {
                    AdClientLogger.h("Failed to add google native ad listener", e);
                }
                y5.AdLoader adLoader;
                try {
                    adLoader = new y5.AdLoader(context, adsLoader.build());
                } catch (RemoteException e) {
                    AdClientLogger.e("Failed to build AdLoader.", e);
                    LoaderParams params = new LoaderParams();
                    adLoader = new y5.AdLoader(context, new ClientAdLoader(params));
                }
                adLoader.loadAd(new y5.AdRequest(new y5.AdRequest.Builder()));
            }
        } catch (Exception e) {
            // ad loading failures are ignored
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivFavorites) {
            // Same destination as the OPEN_FAVORITES launch action, which reaches it through
            // performClick on this view.
            navigator.navigateTo(SearchTabsFragment.newInstance(null, SearchType.WEB, true), false, null);
        } else if (id == R.id.ivCollection) {
            // Shown through the child fragment manager with no tag.
            new CollectionGroupFragment().show(getChildFragmentManager(), null);
        } else if (id == R.id.ivHistory) {
            // Results come back through the HistoryResultCallback registered with historyLauncher.
            historyLauncher.launch(new Intent(requireContext(), HistoryActivity.class));
        } else if (id == R.id.ivDownloads) {
            // Results come back through ActivityResultHandler kind 0.
            downloadLauncher.launch(new Intent(requireContext(), DownloadActivity.class));
        } else if (id == R.id.ivSetting) {
            router.openSettings();
        } else if (id == R.id.llSearch) {
            // The app bar is collapsed before search opens; unlike the OPEN_SEARCH launch action,
            // this passes a null query and SearchAction.NONE.
            binding.appBarLayout.setExpanded(false);
            navigator.openSearch(250, null, SearchAction.NONE);
        }
    }
}
