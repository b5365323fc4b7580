/*
 * Hosts one browser tab as a fragment with its own stack of child pages and a bottom toolbar.
 * onAttach reads the arguments and reloads the tab from the database; onLazyInitView then starts a
 * root HomeFragment and replays the tab's saved children on top of it. navigateTo stores each new
 * page as a database child row and puts that row's id in the page arguments as "childId".
 * onPageDestroyed uses that id to delete the row and pushes non-popup pages onto historyStack,
 * which the forward button pops. While visible it keeps the toolbar in step with the top child
 * through lifecycle callbacks, and when hidden it saves a scaled screenshot as the tab thumbnail.
 */
package app.browser;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.mediation.CollectionsKt;
import app.mediation.Optional;

import app.browser.util.TabsChangedEvent;
import app.browser.util.BrowserUtils;
import app.browser.util.ConfirmClickListener;
import app.browser.util.Dialogs;
import app.browser.util.RxUtils;
import app.browser.dialogs.ActionDispatcher;
import app.callbacks.Completable;
import app.callbacks.ServiceBridge;
import app.callbacks.TabController;
import app.collection.DeleteConfirmListener;
import app.converters.ClazzTypeConverter;
import app.databinding.FragmentWebHomeBinding;
import app.host.HostLookup;
import app.model.SearchAction;
import app.model.BrowserSetting;
import state.VisibilityState;
import app.tab.BrowserTab;
import app.tab.BrowserTabChild;

import com.norvolor.R;
import com.norvolor.database.BrowserDatabase;
import com.norvolor.other.LeakHelper;
import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Hosts one browser tab: the stack of child fragments, the bottom toolbar and the tab's saved
 * thumbnail. It adds itself to the tab list in onViewCreated and removes itself in onDestroy.
 */
public class WebHomeFragment extends r4.SupportFragment implements View.OnClickListener, ServiceBridge, ViewTreeObserver.OnGlobalLayoutListener {
    public static final int DEFAULT_INDEX;
    /**
     * Read from the arguments in onAttach and handed to the root HomeFragment; BACKGROUND_MODE
     * also makes onViewCreated post a TabsChangedEvent.
     */
    public SearchAction searchAction;
    /**
     * Replaced in onAttach by the database row for the "tabId" argument; the thumbnail and loadUrl
     * paths check it for null, but navigateTo and onLazyInitView read tab.id directly.
     */
    public BrowserTab tab;
    /**
     * Set when onSupportVisible registers the callbacks on the child fragment manager and cleared
     * again by unregisterToolbarSync.
     */
    public ToolbarSyncCallbacks toolbarSyncCallbacks;
    public boolean isIncognito;
    /**
     * When true, onDestroy deletes the tab row and its thumbnail file, and may open a replacement
     * tab.
     */
    public boolean isClosing;
    /**
     * Stored by setDesktopMode and reported by isModeOn for ordinal 0.
     */
    public boolean desktopMode;
    /**
     * The top child page when it implements Completable, otherwise null; the more button runs it
     * and is disabled while it is null.
     */
    public Completable moreMenuHost;
    /**
     * This field and searchText come from the arguments and reach only the root HomeFragment built
     * on a fresh start.
     */
    public String requestUrl;
    public String searchText;
    /**
     * Looked up from the context in onAttach; wherever the tab list is read, its tabs handle is
     * cast to TabsFragment.
     */
    public TabController tabManager;
    public FragmentWebHomeBinding binding;
    public String tabUrl;
    /**
     * Last-in-first-out list of Pair(class id, arguments) for pages that left the stack; the
     * forward button pops the newest entry, and navigateTo with keepHistory false empties it.
     */
    public final ArrayList historyStack = new ArrayList<>();

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * The tab id goes into the arguments because onAttach reloads the tab from the database by that id,
     * replacing the instance assigned here.
     */
    public static WebHomeFragment newInstance(final BrowserTab browserTab, final boolean isIncognito, final String requestData, final String searchText, final SearchAction searchAction) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("isFromIncognito", isIncognito);
        bundle.putString("requestUrl", requestData);
        bundle.putString("searchText", searchText);
        bundle.putLong("tabId", browserTab.id);
        bundle.putSerializable("searchAction", searchAction);
        final WebHomeFragment webHomeFragment = new WebHomeFragment();
        webHomeFragment.tab = browserTab;
        webHomeFragment.setArguments(bundle);
        return webHomeFragment;
    }

    @Override
    public final void onPageDestroyed(TrackedFragment trackedFragment, Bundle args) {
        if (trackedFragment.closedByUser) {
            long childId;
            if (args == null) {
                // Without arguments there is no stored id, so -1 is passed to deleteChild.
                childId = -1L;
            } else {
                childId = args.getLong("childId");
            }
            BrowserDatabase.tabs().deleteChild(childId);
        }
        if (args != null) {
            // The old id is dropped because reopening the page through navigateTo inserts a new
            // child row and writes a fresh "childId".
            args.remove("childId");
            // Pages whose arguments mark them as popups are not kept for the forward button.
            if (!args.getBoolean("isPopup")) {
                // The class is stored as a ClazzTypeConverter id so onClick can rebuild the page
                // with idToClass and a no-argument constructor.
                historyStack.add(new d5.Pair(ClazzTypeConverter.classToId(trackedFragment.getClass()), args));
            }
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        binding.backButton.setOnClickListener(this);
        binding.forwardButton.setOnClickListener(this);
        binding.homeButton.setOnClickListener(this);
        binding.moreButton.setOnClickListener(this);
        binding.searchButton.setOnClickListener(this);
        binding.tabsButton.setOnClickListener(this);
        // Only a fresh creation adds this fragment to the TabsFragment list for its incognito
        // mode; onDestroy removes it from the same list.
        if (savedInstanceState == null) {
            ((TabsFragment) tabManager.getTabsHandle()).getTabs(isIncognito).add(this);
            if (searchAction == SearchAction.BACKGROUND_MODE) {
                q4.EventBus.getDefault().post(new TabsChangedEvent(false));
            }
        }
    }

    @Override
    public final void onSupportInvisible() {
        // A null binding or any other failure while removing the layout listener is ignored, so
        // the thumbnail is still saved.
        try {
            binding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);
        } catch (Exception ex) {
        }
        unregisterToolbarSync();
        final BrowserTab tab = this.tab;
        if (tab != null) {
            final View view = this.mView;
            final ArrayList invalidFileChars = BrowserUtils.invalidFileChars;
            Bitmap screenshot;
            // Render the current view into a bitmap to use as the tab thumbnail
            try {
                // Without a view the catch below sets screenshot to null, which makes the next
                // block fail and store a null thumbnail path.
                if (view == null) {
                    throw new Exception("view must CollectionsKt non null");
                }
                // A view with zero width or height makes createBitmap throw, which is caught the
                // same way.
                screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(screenshot);
                view.draw(canvas);
                // Detaching the bitmap from the canvas leaves the finished screenshot independent
                // of the canvas.
                canvas.setBitmap((Bitmap) null);
            } catch (Exception ex2) {
                screenshot = null;
            }
            String absolutePath;
            try {
                // A random UUID name means every save writes a new file; the previous thumbnail is
                // deleted further down.
                final File file = new File(isIncognito ? BrowserUtils.incognitoThumbDir : BrowserUtils.localThumbDir, UUID.randomUUID().toString());
                // The longer side is fitted to 200 dp and the shorter scaled by the aspect ratio:
                // with size 400 px, a 1080x1920 view gives ratio 0.5625, so width = 225 and height
                // = 400; a 1920x1080 view gives height = 225; a square view keeps 400x400.
                final int size = BrowserUtils.dpToPx(200);
                int height;
                int width = height = size;
                final float ratio = (float) screenshot.getWidth() / screenshot.getHeight();
                if (ratio > 1.0f) {
                    height = (int) (size / ratio);
                } else {
                    width = (int) (size * ratio);
                }
                // Opened only once there is a screenshot, so a failed one leaves no stream or file.
                final FileOutputStream fileOutputStream = new FileOutputStream(file);
                Bitmap.createScaledBitmap(screenshot, width, height, true).compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                absolutePath = file.getAbsolutePath();
            } catch (Exception ex3) {
                absolutePath = null;
            }
            // The old thumbnail is deleted even when this capture failed, so the tab then has a
            // null thumb.
            if (!TextUtils.isEmpty(tab.thumb)) {
                BrowserUtils.deleteFile(tab.thumb);
            }
            tab.thumb = absolutePath;
            // The row is saved before posting TabsChangedEvent(true), so listeners reading the
            // database see the new thumbnail.
            BrowserDatabase.tabs().updateTab(tab);
            q4.EventBus.getDefault().post(new TabsChangedEvent(true));
        }
        super.onSupportInvisible();
    }

    @Override
    public final boolean onBackPressedSupport() {
        final Context context = getContext();
        androidx.appcompat.app.AppCompatActivity activity;
        if (context instanceof androidx.appcompat.app.AppCompatActivity) {
            activity = (androidx.appcompat.app.AppCompatActivity) context;
        }
        else {
            activity = null;
        }
        final k1.CloseTabCallback closeTabAction = new k1.CloseTabCallback(this);
        final z7.MaterialAlertDialogBuilder builder = new z7.MaterialAlertDialogBuilder(activity);
        builder.setTitle(R.string.exit);
        builder.setMessage(R.string.are_you_sure_you_want_to_exit);
        builder.setPositiveButton(R.string.yes, new DeleteConfirmListener(activity, 1));
        final ConfirmClickListener closeTabListener = new ConfirmClickListener(closeTabAction);
        // The neutral button is set through the builder's AlertController params, with its text
        // resolved from the params' context and its listener wrapping a CloseTabCallback for this
        // fragment.
        final AlertController.AlertParams params = builder.a;
        params.mNeutralButtonText = params.mContext.getText(R.string.close_tab);
        builder.a.mNeutralButtonListener = closeTabListener;
        // A negative button with a null listener only dismisses the dialog.
        builder.setNegativeButton(R.string.no, null);
        LeakHelper.bindDialog(activity, builder.show());
        return true;
    }

    @Override
    public final void onClick(final View view) {
        final SearchAction noAction = SearchAction.NONE;
        // The soft keyboard is hidden before any toolbar action runs.
        this.hideSoftInput();
        final int id = view.getId();
        if (id == R.id.ivBackward) {
            // Back goes to the top child page's own back handling rather than to this fragment's
            // exit dialog.
            final r4.ISupportFragment topFragment = r4.SupportHelper.getTopFragment(this.getChildFragmentManager(), 0);
            if (topFragment != null) {
                topFragment.onBackPressedSupport();
            }
        }
        else if (id == R.id.ivForward) {
            if (this.historyStack.size() > 0) {
                try {
                    // The entry is removed before the page is built, so a class that cannot be
                    // instantiated is dropped silently by the catch below.
                    final d5.Pair entry = (d5.Pair) this.historyStack.remove(this.historyStack.size() - 1);
                    final r4.SupportFragment fragment = (r4.SupportFragment) ClazzTypeConverter.idToClass((Integer) entry.first).newInstance();
                    fragment.setArguments((Bundle) entry.second);
                    // keepHistory true keeps the remaining entries, so pressing forward again
                    // reaches the next older page.
                    this.navigateTo(fragment, true, null);
                }
                catch (Exception ex) {}
            }
        }
        else if (id == R.id.ivSearch) {
            this.openSearch(0, null, noAction);
        }
        else if (id == R.id.ivMore) {
            final Completable moreMenuHost = this.moreMenuHost;
            if (moreMenuHost != null) {
                moreMenuHost.execute();
            }
        }
        else if (id == R.id.ivTabs) {
            tabManager.updateTabList(VisibilityState.TOGGLE, isIncognito, true);
        }
        else if (id == R.id.ivHome) {
            // keepHistory false clears forward history; navigateTo also ignores the request when a
            // HomeFragment is already on top.
            this.navigateTo(HomeFragment.newInstance(isIncognito, true, null, null, noAction), false, null);
            Dialogs.maybePromptRate(this, 1);
        }
    }

    @Override
    public final void navigateTo(r4.SupportFragment fragment, boolean keepHistory, Message message) {
        try {
            // An open suggestion page is popped before the new page is pushed.
            final r4.SupportFragment suggestionFragment = (SearchSuggestionFragment) r4.SupportHelper.findFragment(this.getChildFragmentManager(), SearchSuggestionFragment.class);
            if (suggestionFragment != null) {
                suggestionFragment.pop();
            }
            final r4.ISupportFragment topFragment = r4.SupportHelper.getTopFragment(this.getChildFragmentManager(), 0);
            if (topFragment instanceof HomeFragment && fragment instanceof HomeFragment) {
                return;
            }
            final Bundle args = fragment.mArguments;
            // Pages that carry a Message are not stored as child rows, so they are not replayed
            // when the tab is rebuilt; stored pages get their row id as "childId" for
            // onPageDestroyed.
            if (args != null && message == null) {
                final BrowserTabChild child = new BrowserTabChild(tab.id, fragment.getClass(), args);
                long childId;
                child.id = (childId = BrowserDatabase.tabs().insertChild(child));
                args.putLong("childId", childId);
            }
            if (fragment instanceof WebViewFragment) {
                final WebViewFragment webViewFragment = (WebViewFragment) fragment;
                // For ordinary navigation the message is null, so the page gets no pending
                // message.
                webViewFragment.pendingMessage = message;
                webViewFragment.isPopup = true;
            }
            fragment.setArguments(args);
            // A fresh navigation discards forward history; the forward button passes true to keep
            // it.
            if (!keepHistory) {
                this.historyStack.clear();
            }
            if (fragment instanceof HomeFragment) {
                final s4.FragmentAnimator animator = new s4.DefaultAnimator();
                animator.exit = R.anim.h_fragment_exit;
                animator.enter = R.anim.h_fragment_enter;
                fragment.setFragmentAnimator(animator);
            }
            else {
                // Non-home pages slide out to the right on exit, but slide in from the right only
                // for forward navigation and appear without animation otherwise.
                final s4.FragmentAnimator animator = new s4.DefaultAnimator();
                animator.exit = R.anim.slide_out_right;
                animator.enter = (keepHistory ? R.anim.slide_in_right : R.anim.no_anim);
                fragment.setFragmentAnimator(animator);
            }
            this.o0.start(fragment);
        }
        catch (Exception ex) {}
    }

    @Override
    public final void onLazyInitView(Bundle savedInstanceState) {
        // The app bar stays invisible until showToolbarAfterReplay makes it visible after a delay.
        binding.appBarLayout.setVisibility(View.INVISIBLE);
        super.onLazyInitView(savedInstanceState);
        // On a restore the child pages already exist, so only the toolbar is refreshed and shown
        // with no delay.
        if (savedInstanceState != null) {
            this.refreshToolbarState();
            this.showToolbarAfterReplay(0);
            return;
        }
        final HomeFragment homeFragment = HomeFragment.newInstance(this.isIncognito, false, this.requestUrl, this.searchText, this.searchAction);
        final r4.SupportFragmentDelegate delegate = this.o0;
        final r4.TransactionDelegate transactionDelegate = delegate.l;
        final androidx.fragment.app.FragmentManager fragmentManager = delegate.b();
        Objects.requireNonNull(transactionDelegate);
        // The root HomeFragment is enqueued before the saved children are started.
        transactionDelegate.enqueue(fragmentManager, new r4.LoadRootAction(transactionDelegate, homeFragment, fragmentManager));

        this.hideSoftInput();
        // Restore the tab's saved child fragments; only the last one may load its url
        final s8.FluentIterable children = s8.FluentIterable.from(BrowserDatabase.tabs().getChildren(tab.id));
        final Optional last = children.last();
        if (last.isPresent()) {
            final BrowserTabChild lastChild = (BrowserTabChild) last.get();
            for (final BrowserTabChild child : (s8.FluentIterable<BrowserTabChild>) children) {
                try {
                    final r4.SupportFragment fragment = (r4.SupportFragment) child.clazzType.newInstance();
                    final Bundle args = child.bundle;
                    if (args != null) {
                        // Each replayed page gets its own row id back, so closing it later deletes
                        // the right row.
                        args.putLong("childId", child.id);
                        if (fragment instanceof WebViewFragment) {
                            // With children A, B and C, only C gets canLoadUrl true; A and B are
                            // rebuilt without loading their url.
                            args.putBoolean("canLoadUrl", child == lastChild);
                        }
                        fragment.setArguments(args);
                    }
                    final s4.FragmentAnimator animator = new s4.DefaultAnimator();
                    animator.exit = R.anim.slide_out_right;
                    // No enter animation, so the replayed pages appear without sliding in.
                    animator.enter = R.anim.no_anim;
                    fragment.setFragmentAnimator(animator);
                    this.o0.start(fragment);
                }
                catch (Exception ex) {}
            }
        }
        this.refreshToolbarState();
        q4.EventBus.getDefault().post(new TabsChangedEvent(false));
        // The delay grows with the number of replayed pages, with an empty tab passing 0.
        this.showToolbarAfterReplay(children.size());
    }

    @Override
    public final void onAttach(final Context context) {
        this.tabManager = HostLookup.getTabController(context);
        final Bundle x = this.mArguments;
        boolean fromIncognito = false;
        if (x != null) {
            fromIncognito = x.getBoolean("isFromIncognito");
        }
        this.isIncognito = fromIncognito;
        // Missing arguments become an empty Bundle, so the strings read as null and tabId reads as
        // 0.
        final Bundle bundle = Optional.fromNullable(this.mArguments).or(new Bundle());
        this.requestUrl = bundle.getString("requestUrl");
        this.searchText = bundle.getString("searchText");
        this.tab = BrowserDatabase.tabs().getTab(bundle.getLong("tabId"));
        this.searchAction = (SearchAction) bundle.getSerializable("searchAction");
        // The action is removed once read, so a later attach with the same arguments finds none
        // and does not repeat it.
        if (this.searchAction != null) {
            bundle.remove("searchAction");
        }
        final BrowserTab tab = this.tab;
        if (tab != null) {
            // tabUrl keeps its previous value when no tab row was found.
            this.tabUrl = tab.url;
        }
        super.onAttach(context);
    }

    @Override
    public final void onSupportVisible() {
        super.onSupportVisible();
        try {
            // A null binding or similar failure here is ignored and leaves onGlobalLayout
            // unregistered.
            this.binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);
        }
        catch (Exception ex) {}
        // Unregistering first keeps repeated visibility changes from leaving two sets of callbacks
        // registered.
        this.unregisterToolbarSync();
        final androidx.fragment.app.FragmentManager fragmentManager = this.getChildFragmentManager();
        final ToolbarSyncCallbacks toolbarSyncCallbacks = new ToolbarSyncCallbacks(this);
        this.toolbarSyncCallbacks = toolbarSyncCallbacks;
        // The holder is added straight into the dispatcher's list; unregisterToolbarSync later
        // removes it by the same callbacks object.
        fragmentManager.lifecycleCallbacksDispatcher.callbacks.add(new androidx.fragment.app.FragmentLifecycleCallbacksDispatcher.FragmentLifecycleCallbacksHolder(toolbarSyncCallbacks));
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_web_home, viewGroup, false);
        int missingId = R.id.appBarLayout;
        final AppBarLayout appBarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
        if (appBarLayout != null) {
            missingId = R.id.ivBackward;
            final AppCompatImageView backButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
            if (backButton != null) {
                missingId = R.id.ivForward;
                final AppCompatImageView forwardButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
                if (forwardButton != null) {
                    missingId = R.id.ivHome;
                    final AppCompatImageView homeButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
                    if (homeButton != null) {
                        missingId = R.id.ivMore;
                        final AppCompatImageView moreButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
                        if (moreButton != null) {
                            missingId = R.id.ivSearch;
                            final AppCompatImageView searchButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
                            if (searchButton != null) {
                                missingId = R.id.ivTabs;
                                final AppCompatImageView tabsButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
                                if (tabsButton != null) {
                                    missingId = R.id.webComponentContainer;
                                    // webComponentContainer only has to exist; it is not stored in
                                    // the binding.
                                    if (androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId) != null) {
                                        // The inflated root must itself be a ConstraintLayout and
                                        // is passed twice, as the binding root and as rootLayout.
                                        final ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                        this.binding = new FragmentWebHomeBinding(rootLayout, appBarLayout, backButton, forwardButton, homeButton, moreButton, searchButton, tabsButton, rootLayout);
                                        return (View) rootLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        this.unregisterToolbarSync();
        if (isClosing) {
            final BrowserTab tab = this.tab;
            // A closing fragment without a tab throws here before anything is deleted.
            Objects.requireNonNull(tab);
            BrowserDatabase.tabs().deleteTab(tab);
            BrowserUtils.deleteFile(tab.thumb);
        }
        ((TabsFragment) tabManager.getTabsHandle()).getTabs(isIncognito).remove(this);
        super.onDestroy();
        // Only a regular tab list left empty by a close gets a fresh tab; an emptied incognito
        // list does not.
        if (!isIncognito && isClosing && ((TabsFragment) tabManager.getTabsHandle()).getTabs(isIncognito).size() <= 0) {
            ((TabsFragment) this.tabManager.getTabsHandle()).openNewTab(this.isIncognito, null, null, SearchAction.NONE);
        }
        else {
            final TabController tabManager = this.tabManager;
            final TabsFragment tabsFragment = (TabsFragment) tabManager.getTabsHandle();
            final List fragments = tabsFragment.getChildFragmentManager().getFragments();
            final Iterator iterator = fragments.iterator();
            boolean hasVisible;
            // The loop stops at the first fragment whose isVisible() returns true.
            while (true) {
                hasVisible = false;
                if (!iterator.hasNext()) {
                    break;
                }
                if (!((androidx.fragment.app.Fragment) iterator.next()).isVisible()) {
                    continue;
                }
                hasVisible = true;
                break;
            }
            // When no tab fragment is visible, show the last one
            if (!hasVisible && fragments.size() > 0) {
                // The last fragment in the TabsFragment's child manager is shown through a
                // directly built and committed transaction.
                final androidx.fragment.app.Fragment lastFragment = (androidx.fragment.app.Fragment) CollectionsKt.last(fragments);
                final androidx.fragment.app.FragmentManager fragmentManager = tabsFragment.getChildFragmentManager();
                final androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
                transaction.show(lastFragment);
                transaction.commit();
            }
            // The event is posted whenever no replacement tab was opened, including when the tab
            // was not being closed.
            q4.EventBus.getDefault().post(new TabsChangedEvent(false));
        }
    }

    @Override
    public final void loadUrl(final String url) {
        if (tab != null && !TextUtils.isEmpty(url)) {
            final BrowserTab tab = this.tab;
            final String tabUrl = url;
            this.tabUrl = tabUrl;
            tab.url = tabUrl;
            Objects.requireNonNull(tab);
            BrowserDatabase.tabs().updateTab(tab);
        }
    }

    @Override
    public final void setDesktopMode(final boolean isSearchEnabled) {
        this.desktopMode = isSearchEnabled;
    }

    public final void refreshToolbarState() {
        // The last fragment in the child manager's list is taken as the current page, and the list
        // size decides whether back is enabled; with no children nothing changes.
        final s8.FluentIterable fragments = s8.FluentIterable.from(this.getChildFragmentManager().getFragments());
        final Optional last = fragments.last();
        if (last.isPresent()) {
            this.updateToolbarState((androidx.fragment.app.Fragment) last.get(), fragments.size());
        }
    }

    public final void unregisterToolbarSync() {
        try {
            // Called before the fragment is attached, getChildFragmentManager throws; the
            // exception is swallowed and the field keeps its old value.
            this.getChildFragmentManager().unregisterFragmentLifecycleCallbacks(this.toolbarSyncCallbacks);
            this.toolbarSyncCallbacks = null;
        }
        catch (Exception ex) {}
    }

    public final void updateToolbarState(final androidx.fragment.app.Fragment fragment, final int childCount) {
        // Every call resets moreMenuHost, so leaving a Completable page turns the more button off.
        this.moreMenuHost = ((fragment instanceof Completable) ? ((Completable) fragment) : null);
        final int size = this.historyStack.size();
        final boolean hasHistory = size > 0;
        final boolean isHomeOrSuggestion = fragment instanceof HomeFragment || fragment instanceof SearchSuggestionFragment;
        final boolean hasMoreMenu = this.moreMenuHost != null;
        // With only the root HomeFragment present, childCount is 1 and back is disabled.
        final boolean canGoBack = childCount > 1;
        final boolean isSuggestion = fragment instanceof SearchSuggestionFragment;
        binding.forwardButton.setEnabled(hasHistory);
        binding.homeButton.setEnabled(!isHomeOrSuggestion);
        binding.moreButton.setEnabled(hasMoreMenu);
        binding.backButton.setEnabled(canGoBack);
        binding.searchButton.setEnabled(!isSuggestion);
        final AppCompatImageView forwardButton = this.binding.forwardButton;
        // Each button is fully opaque when enabled and drawn at 0.3 alpha when disabled.
        float forwardAlpha;
        if (hasHistory) {
            forwardAlpha = 1.0f;
        }
        else {
            forwardAlpha = 0.3f;
        }
        forwardButton.setAlpha(forwardAlpha);
        final AppCompatImageView homeButton = this.binding.homeButton;
        float homeAlpha;
        if (!isHomeOrSuggestion) {
            homeAlpha = 1.0f;
        }
        else {
            homeAlpha = 0.3f;
        }
        homeButton.setAlpha(homeAlpha);
        final AppCompatImageView moreButton = this.binding.moreButton;
        float moreAlpha;
        if (hasMoreMenu) {
            moreAlpha = 1.0f;
        }
        else {
            moreAlpha = 0.3f;
        }
        moreButton.setAlpha(moreAlpha);
        final AppCompatImageView backButton = this.binding.backButton;
        float backAlpha;
        if (canGoBack) {
            backAlpha = 1.0f;
        }
        else {
            backAlpha = 0.3f;
        }
        backButton.setAlpha(backAlpha);
        final AppCompatImageView searchButton = this.binding.searchButton;
        float searchAlpha = 0.3f;
        if (!isSuggestion) {
            searchAlpha = 1.0f;
        }
        searchButton.setAlpha(searchAlpha);
    }

    public final void showToolbarAfterReplay(final int count) {
        final k1.ShowAppBarCallback callback = new k1.ShowAppBarCallback(this, 5);
        // The delay works out to 89 per replayed page, so 3 pages give 267 and a restore with 0
        // gives no delay.
        final long delay = 90L * count - count;
        // The callback is bound to the view lifecycle owner, so this needs the view to exist.
        LeakHelper.bindDisposables(this.getViewLifecycleOwner(), RxUtils.delayedCallback(delay, callback));
    }

    @Override
    public final void onGlobalLayout() {
        final FragmentWebHomeBinding binding = this.binding;
        // Layout passes can arrive after the binding is gone, so those are skipped.
        if (binding != null) {
            // Posting runs the toggle after the current layout pass instead of inside it.
            binding.rootLayout.post((Runnable) new e0.KeyboardAppBarToggle(this, 2));
        }
    }

    @Override
    public final boolean isModeOn(final BrowserSetting query) {
        // Cases are chosen by enum ordinal: 0 maps to the search flag and 1 to incognito.
        // Reordering BrowserSetting changes these answers.
        switch (query.ordinal()) {
            case 1: {
                return this.isIncognito;
            }
            case 0: {
                return this.desktopMode;
            }
            // Any other setting reads as off.
            default: {
                return false;
            }
        }
    }

    @Override
    public final void openSearch(final int delay, final String query, final SearchAction action) {
        // The click handler passes 0, so the ActionDispatcher is scheduled without delay; the
        // disposable is bound to this fragment.
        LeakHelper.bindDisposables(this, RxUtils.delayedCallback(delay, new ActionDispatcher(this, query, action)));
    }

    @Override
    public final void closePage(final r4.SupportFragment fragment) {
        // A detached host ignores the request and leaves the page in place.
        if (BrowserUtils.isFragmentDetached(this)) {
            return;
        }
        fragment.pop();
    }

    @Override
    public final void pulseTabsButton() {
        // Scale peaks at 1.4 halfway through, 350 ms in.
        final PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, new float[] { 1.0f, 1.4f, 1.0f });
        final PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[] { 1.0f, 1.4f, 1.0f });
        // Eight evenly spaced values split the 700 ms into seven 100 ms steps, tilting the button
        // to 25 degrees three times.
        final PropertyValuesHolder rotation = PropertyValuesHolder.ofFloat(View.ROTATION, new float[] { 0.0f, 0.0f, 25.0f, 0.0f, 25.0f, 0.0f, 25.0f, 0.0f });
        final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this.binding.tabsButton, new PropertyValuesHolder[] { scaleX, scaleY, rotation });
        animator.setDuration(700L);
        animator.start();
    }
}
