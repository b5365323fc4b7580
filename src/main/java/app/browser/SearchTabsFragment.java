package app.browser;

import app.host.HostLookup;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui2.EnginePagerAdapter;
import app.browser.util.BrowserUtils;
import app.callbacks.ActionDispatcher;
import app.callbacks.BooleanCallback;
import app.callbacks.Completable;
import app.callbacks.LabelSupplier;
import app.callbacks.ServiceBridge;
import app.callbacks.TaskCallback;
import app.common.StateValue;
import app.databinding.SearchTabsBinding;
import app.helpers.FragmentHelper;
import app.mapping.ResultMapper;
import app.model.BrowserSetting;
import app.model.SearchType;
import types.CertStatus;
import app.model.SearchAction;
import app.navigation.BackNavigation;
import app.browser.dialogs.ValueObserver;
import app.query.QueryFunction;
import app.search.SearchEngines;
import app.search.SearchQueryMapper;
import app.ui.ActionClickListener;
import app.ui.ClickDispatcher;
import app.ui.MultiCallbackHandler;
import app.ui.MultiBindingCallback;
import app.ui.ToggleClickListener;

import app.mediation.RxObjectHelper;
import app.mediation.Optional;
import app.mediation.Pair;

import com.norvolor.database.BrowserDatabase;
import com.norvolor.libs.smartTabLayout.SmartTabLayout;
import com.norvolor.views.ScrollFixViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

/**
 * Shows search results for one query as pager tabs, one per engine. It forwards web-tab callbacks
 * to tabsPresenter, which is set in onAttach, so none of those callbacks may run before attach.
 */
public class SearchTabsFragment extends TrackedFragment implements
        BooleanCallback, ServiceBridge, LabelSupplier, Completable, ActionDispatcher, TaskCallback, BackNavigation {

    public static final int DEFAULT_INDEX = 0;

    public SearchType searchType;
    public final db.PublishSubject<StateValue<Boolean, Integer>> loadingState = new db.PublishSubject<>();
    public final db.PublishSubject<String> searchSubject = new db.PublishSubject<>();
    public final na.CompositeDisposable disposables = new na.CompositeDisposable();

    public EnginePagerAdapter pagerAdapter;
    public SearchTabsBinding binding;
    public String searchText;
    public boolean fromFavorite;
    public boolean loadFailed;
    public ServiceBridge tabsPresenter;
    public Completable moreMenuHost;
    public Pair securityInfo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // An empty Bundle is used as the fallback, so the reads below give false or null when no
        // arguments were set.
        Bundle arguments = Optional.fromNullable(mArguments).or(new Bundle());
        fromFavorite = arguments.getBoolean("isFromFavorite");
        searchText = arguments.getString("searchText");
        // Enum valueOf throws when the stored name is null or not a SearchType constant.
        // newInstance always stores searchType.name(), so the two stay in step.
        searchType = SearchType.valueOf(arguments.getString("searchType"));
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.norvolor.R.layout.fragment_web_tabs, container, false);
        // id always holds the last view looked up, so the exception below names the first required
        // view that is missing.
        int id = com.norvolor.R.id.appBarLayout;
        // The app bar is only checked for presence. It is not kept in the binding.
        if ((AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.norvolor.R.id.appBarLayout) != null) {
            id = com.norvolor.R.id.ivReload;
            AppCompatImageView reloadButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                    com.norvolor.R.id.ivReload);
            if (reloadButton != null) {
                id = com.norvolor.R.id.ivSecure;
                AppCompatImageView secureIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                        com.norvolor.R.id.ivSecure);
                if (secureIcon != null) {
                    id = com.norvolor.R.id.pbLoading;
                    CircularProgressIndicator loadingIndicator = (CircularProgressIndicator) androidx.viewbinding.ViewBindings.findChildViewById(view,
                            com.norvolor.R.id.pbLoading);
                    if (loadingIndicator != null) {
                        id = com.norvolor.R.id.tabLayout;
                        SmartTabLayout tabLayout = (SmartTabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                com.norvolor.R.id.tabLayout);
                        if (tabLayout != null) {
                            id = com.norvolor.R.id.tvError;
                            MaterialTextView errorText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                    com.norvolor.R.id.tvError);
                            if (errorText != null) {
                                id = com.norvolor.R.id.tvSearch;
                                MaterialTextView searchView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                        com.norvolor.R.id.tvSearch);
                                if (searchView != null) {
                                    id = com.norvolor.R.id.viewPager;
                                    ScrollFixViewPager viewPager = (ScrollFixViewPager) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                            com.norvolor.R.id.viewPager);
                                    if (viewPager != null) {
                                        // The layout root must be a CoordinatorLayout, otherwise
                                        // this cast throws ClassCastException.
                                        CoordinatorLayout root = (CoordinatorLayout) view;
                                        binding = new SearchTabsBinding(root, reloadButton, secureIcon, loadingIndicator,
                                                tabLayout, errorText, searchView, viewPager);
                                        return wrapWithSwipeBack(root);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tvError is missing, the message ends with the full resource name of
        // tvError.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        // disposables holds the subscriptions added in onViewCreated and loadSearchResults. It is handled
        // here before tabsPresenter and super run their own teardown.
        disposables.dispose();
        tabsPresenter.onPageDestroyed(this, mArguments);
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentHelper.enable(Screen.SEARCH_TABS);

        // Setup the click listener for the reload button
        binding.reloadButton.setOnClickListener(new ToggleClickListener(this, 1));

        // Setup the click listener for the search view
        binding.searchView.setOnClickListener(new ActionClickListener(this, 3));

        // Setup the click listener for the secure icon
        binding.secureIcon.setOnClickListener(new ClickDispatcher(this, 3));

        // Set up the pager adapter with the loading state and search type
        pagerAdapter = new EnginePagerAdapter(getChildFragmentManager(), loadingState, searchType);

        // Set the number of pages to offscreen page limit
        binding.viewPager.setOffscreenPageLimit(3);

        // Set the pager adapter to the view pager
        binding.viewPager.setAdapter(pagerAdapter);

        // Set the smart tab layout to the view pager
        binding.tabLayout.setViewPager(binding.viewPager);

        // Set the search text to the binding search view if it is not empty
        if (!TextUtils.isEmpty(searchText)) {
            // The search text may carry HTML markup, so it is shown as styled text. When the text
            // is empty, the layout's own text is left unchanged.
            binding.searchView.setText(BrowserUtils.htmlToSpanned(searchText));
        }

        // Each value published on searchSubject (also returned by getLabel) passes through
        // QueryFunction and then ResultMapper. Results reach CallbackRouter.b, and failures go
        // to SuggestionLookup.b, which ignores them.
        ma.Observable<String> queryObservable = searchSubject.i(cb.Schedulers.IO);
        QueryFunction queryFunction = new QueryFunction(this);
        va.ObservableMap queryStream = new va.ObservableMap<>(queryObservable, queryFunction);
        ResultMapper resultMapper = new ResultMapper(this, 2);
        ma.Observable resultStream = new va.ObservableMap<>(queryStream, resultMapper).e(la.AndroidSchedulers.mainThread());
        CallbackRouter queryConsumer = new CallbackRouter(this, 1);
        SuggestionLookup errorConsumer = SuggestionLookup.IGNORE_ERRORS;
        sa.LambdaObserver queryObserver = new sa.LambdaObserver<>(queryConsumer, errorConsumer);
        resultStream.f(queryObserver);
        // This observer joins the other subscriptions in disposables, so all of them are handled
        // together in onDestroy.
        disposables.add(queryObserver);

        // Handle the search based on whether the search is from favorite or not
        if (fromFavorite) {
            // Observe the favorites from the database
            BrowserDatabase
                    .getInstance()
                    .getFavorites()
                    .observe(getViewLifecycleOwner(), new ValueObserver(this, 1));
        } else {
            // Load the search results
            loadSearchResults();
            // This runs after loadSearchResults has subscribed to loadingState, so the first value
            // (not loading, 0) is published with that subscription already in place. On the
            // favorite path no first value is published here.
            loadingState.onNext(new StateValue<>(Boolean.FALSE, 0));
        }
    }

    /**
     * Loads the search results based on the search type and search text.
     * If the search type is "WEB", it loads web search results, otherwise it loads search engine results.
     */
    public final void loadSearchResults() {
        na.CompositeDisposable disposables = this.disposables;
        db.PublishSubject<StateValue<Boolean, Integer>> loadingState = this.loadingState;
        String searchText = this.searchText;
        SearchType searchType = this.searchType;
        String webUrl = SearchEngines.googleWebUrl;
        ma.Observable stream;
        // For WEB, loadingState is first wrapped and then mapped with SearchTextMapper. Every
        // other type maps loadingState directly with SearchQueryMapper, using the type and the
        // text.
        if (searchType == SearchType.WEB) {
            Objects.requireNonNull(loadingState);
            ma.Observable source = new ma.Observable<>(loadingState);
            app.ui.callbacks.ActionDispatcher textMapper = new app.ui.callbacks.ActionDispatcher(searchText, 3);
            RxObjectHelper.verifyPrefetch(2);
            stream = new ua.ObservableConcatMapSingle<>(source, textMapper);
        } else {
            SearchQueryMapper queryMapper = new SearchQueryMapper(searchType, searchText, 0);
            Objects.requireNonNull(loadingState);
            RxObjectHelper.verifyPrefetch(2);
            stream = new ua.ObservableConcatMapSingle<>(loadingState, queryMapper);
        }
        // Results are delivered on the la.AndroidSchedulers.a() scheduler to ResultConsumer, and errors go to
        // ErrorConsumer. The subscription is added to disposables.
        disposables.add(stream.e(la.AndroidSchedulers.mainThread()).g(new MultiBindingCallback(this, 3), new MultiCallbackHandler(this, 4)));
    }

    @Override
    public final void onAttach(Context context) {
        // This must run before any delegating method below, because they all dereference
        // tabsPresenter.
        tabsPresenter = HostLookup.getServiceBridge(this);
        super.onAttach(context);
    }

    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The right-side slide animations apply only when the fragment was opened from favorites.
        // Otherwise the default transition is used.
        return fromFavorite
                ? (enter
                ? AnimationUtils.loadAnimation(requireContext(), com.norvolor.R.anim.slide_in_right)
                : AnimationUtils.loadAnimation(requireContext(), com.norvolor.R.anim.slide_out_right)
        ) : super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public final void onSupportVisible() {
        super.onSupportVisible();
        // After resuming, the current searchText is loaded again through the presenter.
        tabsPresenter.loadUrl(searchText);
    }

    /** A tap on the query goes back to the search screen with the query, as on a web page. */
    @Override
    public final void navigateBack() {
        tabsPresenter.openSearch(0, searchText, SearchAction.NONE);
    }

    @Override
    public final void pulseTabsButton() {
        tabsPresenter.pulseTabsButton();
    }

    @Override
    public final void setDesktopMode(boolean loading) {
        tabsPresenter.setDesktopMode(loading);
    }

    @Override
    public final boolean isModeOn(BrowserSetting info) {
        return tabsPresenter.isModeOn(info);
    }

    @Override
    public final boolean onBackPressed() {
        // The back press is always reported as consumed: the tab pops this screen.
        tabsPresenter.closePage(this);
        return true;
    }

    @Override
    public final void loadUrl(String url) {
        tabsPresenter.loadUrl(url);
    }

    @Override
    public final void navigateTo(r4.SupportFragment tab, boolean finish, Message message) {
        // The finish argument is not forwarded. The presenter always receives false.
        tabsPresenter.navigateTo(tab, false, message);
    }

    /**
     * Intentionally empty. This fragment is itself passed to tabsPresenter.restoreState in onDestroy.
     */
    @Override
    public final void onPageDestroyed(TrackedFragment fragment, Bundle state) {

    }

    @Override
    public final void closePage(r4.SupportFragment item) {
        tabsPresenter.closePage(item);
    }

    @Override
    public final db.PublishSubject<String> getLabel() {
        // Returns the subject itself, so callers publish queries straight into the pipeline built
        // in onViewCreated.
        return searchSubject;
    }

    @Override
    public final void execute() {
        // Does nothing until dispatch has supplied a listener.
        if (moreMenuHost != null) moreMenuHost.execute();
    }

    @Override
    public final void dispatch(Completable listener) {
        // Replaces any earlier listener. Passing null turns execute into a no-op.
        this.moreMenuHost = listener;
    }

    @Override
    public final void openSearch(int code, String description, SearchAction mode) {
        tabsPresenter.openSearch(code, description, mode);
    }

    @Override
    public final void onToggle(boolean active) {
        // Turns swiping between engine tabs on or off.
        binding.viewPager.setPagingEnabled(active);
    }

    @Override
    public final void deliver(Pair value) {
        // The value is stored even before the view exists. The lock icon is only updated while
        // binding is set.
        this.securityInfo = value;

        // Only VALID shows the green lock. Every other level, including null, shows the red lock.
        if (binding != null) {
            // Update the icon based on the security level
            binding.secureIcon.setImageResource(value.first == CertStatus.VALID
                    ? com.norvolor.R.drawable.greenlock
                    : com.norvolor.R.drawable.redlock
            );
        }
    }

    /**
     * Creates a new instance of SearchTabsFragment with the given parameters.
     *
     * @param searchText   The search text.
     * @param searchType   The type of search.
     * @param fromFavorite The flag indicating whether the search is from favorites.
     */
    public static SearchTabsFragment newInstance(String searchText, SearchType searchType, boolean fromFavorite) {
        // Create a new bundle and put the provided parameters into it
        Bundle bundle = new Bundle();
        // requestUrl is always stored as null for this screen.
        bundle.putString("requestUrl", null);
        bundle.putString("searchText", searchText);
        // A null searchType throws NullPointerException here, at creation time rather than in onCreate.
        bundle.putString("searchType", searchType.name());
        bundle.putBoolean("isFromFavorite", fromFavorite);

        // Create a new instance of SearchTabsFragment and set the bundle as its arguments
        SearchTabsFragment fragment = new SearchTabsFragment();
        fragment.setArguments(bundle);

        // Return the new instance of SearchTabsFragment
        return fragment;
    }

}
