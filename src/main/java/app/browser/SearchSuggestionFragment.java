/*
 * Runs the search screen: a query field over a grid of suggestions, a bottom bar that picks the
 * search type, and voice input. onCreate reads the initial text and action from the arguments,
 * onCreateView builds the binding by hand, and onViewCreated fills the grid, wires the listeners
 * and starts a debounced pipeline from querySubject to the suggestion callbacks. performSearch
 * opens a page for URL-like input or a results screen otherwise, recording plain queries in
 * history outside incognito mode. Voice search runs as an observable whose dialog and subscription
 * are torn down in onSupportInvisible.
 */
package app.browser;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.URLUtil;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import app.ui.MultiBindingCallback;
import app.ui.MultiCallbackHandler;
import app.ui.ResultHandler;
import app.ui.SearchInputValidator;
import app.ui.WebInfoCallback;

import app.ui.callbacks.ActionDispatcher;
import app.ui.callbacks.SpeechResultCallback;

import app.ui2.SearchResultsAdapter;

import app.browser.util.BrowserUtils;
import app.browser.util.ConfirmDialogFragment;
import app.browser.util.RecognitionTask;
import app.browser.util.RxUtils;

import app.browser.data.BrowserHistoryItem;
import app.browser.data.SearchHistoryItem;

import app.callbacks.ServiceBridge;

import compat.ContextCompat;

import contracts.RequestPermission;

import app.databinding.FragmentSearchSuggestionBinding;
import app.databinding.SearchBottomBarBinding;

import z7.MaterialAlertDialogBuilder;

import app.history.HistoryFilter;

import app.host.HostLookup;

import common.OptionalValue;

import app.model.BrowserSetting;
import app.model.SearchAction;
import app.model.SearchType;

import la.AndroidSchedulers;
import ma.Observable;
import na.CompositeDisposable;
import sa.LambdaObserver;
import va.ObservableCreate;
import app.rx.operators.DebounceStream;
import va.ObservableFilter;
import va.ObservableMap;
import cb.Schedulers;
import ma.Scheduler;
import subjects.Subject;

import app.search.SearchEngines;

import app.suggestions.SuggestionListMapper;

import app.text.SearchTextCallback;

import app.voice.VoiceSearchBinding;

import com.norvolor.R;
import com.norvolor.database.BrowserDatabase;
import com.norvolor.libs.voiceSearch.SpeechProgressView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class SearchSuggestionFragment extends BaseFragment implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {
    public static final int DEFAULT_FLAGS;
    /**
     * Dialog of the latest voice search, set in startVoiceSearch; null until the first one and
     * dismissed when the screen becomes invisible.
     */
    public ConfirmDialogFragment voiceDialog;
    public boolean keyboardShown;
    /**
     * Subscription of the running speech recognition; disposed before a new recognition starts and
     * in onSupportInvisible.
     */
    public LambdaObserver recognitionDisposable;
    /**
     * Requests RECORD_AUDIO; registered in onViewCreated, and its result goes to WebInfoCallback.
     */
    public androidx.activity.result.ActivityResultLauncher permissionLauncher;
    /**
     * Set in onAttach, before onCreate, and used for the incognito check and all navigation.
     */
    public ServiceBridge serviceBridge;
    /**
     * Read from the arguments in onCreate; OPEN_VOICE_SEARCH makes onViewCreated start voice
     * search instead of focusing the field.
     */
    public SearchAction searchAction;
    /**
     * Initial query from the arguments; rendered from HTML into the field when non-empty.
     */
    public String searchText;
    /**
     * Assigned in onCreateView; onViewCreated and onDestroy dereference it without a null check.
     */
    public FragmentSearchSuggestionBinding binding;
    /**
     * Created in onViewCreated; SearchSpanSizeLookup reads its view types to size each cell.
     */
    public SearchResultsAdapter adapter;
    /**
     * Source of the suggestion pipeline built in onViewCreated.
     */
    public final Subject<String> querySubject = new Subject<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // All these targets share onClick, which tells them apart by view id.
        binding.fbVoice.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);
        binding.clBottom.ivNews.setOnClickListener(this);
        binding.clBottom.ivVoice.setOnClickListener(this);
        binding.clBottom.ivImage.setOnClickListener(this);
        binding.clBottom.ivVideo.setOnClickListener(this);
        binding.clBottom.ivSearch.setOnClickListener(this);
        binding.clBottom.ivShopping.setOnClickListener(this);
        // With null or empty text the field stays blank and the clear button keeps its layout
        // visibility.
        if (!TextUtils.isEmpty(this.searchText)) {
            binding.etSearch.setText(BrowserUtils.htmlToSpanned(this.searchText));
            binding.ivClear.setVisibility(View.VISIBLE);
        }
        // Grid order: copied link first if any, then recent searches, then the default engines.
        ArrayList<Object> arrayList = new ArrayList<>();
        Context context = getContext();
        // A valid URL on the clipboard is offered as the first suggestion
        String copiedLink = null;
        try {
            // Any failure while reading the clipboard, including a null context, is swallowed, so
            // the screen simply shows no copied link.
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
            if (clipboardManager != null) {
                ClipData primaryClip = clipboardManager.getPrimaryClip();
                String clipText;
                if (primaryClip == null) {
                    clipText = null;
                } else {
                    // getItemAt(0) throws on a clip without items, and getText() is null for
                    // non-text clips, making toString() throw; both end in the catch below with
                    // copiedLink still null.
                    clipText = primaryClip.getItemAt(0).getText().toString();
                }
                // isValidUrl is false for null, so an empty clipboard offers nothing.
                if (URLUtil.isValidUrl(clipText)) {
                    copiedLink = clipText;
                }
            }
        } catch (Exception ignored) {
        }
        if (!TextUtils.isEmpty(copiedLink)) {
            arrayList.add(new BrowserHistoryItem(copiedLink, getString(R.string.link_you_copied)));
        }
        arrayList.addAll(BrowserDatabase.getInstance().getRecentSearches());
        arrayList.addAll(SearchEngines.defaultEngines());
        // Four spans per row, so a span size of 4 from SearchSpanSizeLookup fills a row and 1
        // takes a quarter of it.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        // The lookup reads fragment.adapter only when the grid lays out, so building it before the
        // adapter is assigned just below is harmless.
        gridLayoutManager.M = new SearchSpanSizeLookup(this);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        SearchResultsAdapter searchResultsAdapter = new SearchResultsAdapter(this);
        this.adapter = searchResultsAdapter;
        binding.recyclerView.setAdapter(searchResultsAdapter);
        this.adapter.setItems(arrayList);
        CompositeDisposable disposableBag = this.disposables;
        Scheduler ioScheduler = Schedulers.IO;
        // Queries are subscribed on the IO scheduler and debounced on the computation scheduler.
        Observable subscribed = this.querySubject.subscribeOn(ioScheduler);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler computationScheduler = Schedulers.COMPUTATION;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(computationScheduler, "scheduler is null");
        // Results of the debounce move to the main thread, so SearchInputValidator runs there.
        Observable debounced = new DebounceStream<>(subscribed, computationScheduler).observeOn(AndroidSchedulers.mainThread());
        SearchInputValidator searchInputValidator = new SearchInputValidator(this);
        // Accepted queries switch back to IO, where SUGGESTION_FETCH and then SuggestionListMapper
        // run.
        Observable filtered = new ObservableFilter<>(debounced, searchInputValidator).observeOn(ioScheduler);
        ObservableMap fetched = new ObservableMap<>(filtered, SuggestionLookup.SUGGESTION_FETCH);
        // The mapped list returns to the main thread before the callbacks, which touch the
        // fragment.
        Observable mapped = new ObservableMap<>(fetched, SuggestionListMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread());
        MultiBindingCallback multiBindingCallback = new MultiBindingCallback(this, 2);
        MultiCallbackHandler multiCallbackHandler = new MultiCallbackHandler(this, 3);
        // MultiBindingCallback and MultiCallbackHandler, both bound to this fragment, receive the
        // pipeline's output through this observer.
        LambdaObserver callbackObserver = new LambdaObserver<>(multiBindingCallback, multiCallbackHandler);
        mapped.subscribe(callbackObserver);
        // Kept in disposables, so the whole suggestion pipeline ends when onDestroy clears the bag.
        disposableBag.add(callbackObserver);
        // Keyboard submit, the close icon and the top search icon use their own listeners, not
        // onClick.
        binding.etSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        binding.ivClose.setOnClickListener(new CloseSuggestionsClickListener(this));
        binding.ivSearch.setOnClickListener(new SearchSubmitClickListener(this));
        // Fires onGlobalLayout on each layout pass to measure the space the keyboard takes;
        // removed again in onDestroy.
        binding.clBottom.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Registered first: voice search, just below, may ask for the microphone through it.
        this.permissionLauncher = registerForActivityResult(new RequestPermission(), new WebInfoCallback(this));
        // With OPEN_VOICE_SEARCH, voice search replaces focusing the text field. onCreate removes that
        // action from the bundle, so it happens only once.
        if (this.searchAction == SearchAction.OPEN_VOICE_SEARCH) {
            startVoiceSearch();
        } else {
            binding.etSearch.requestFocus();
            showSoftInput(binding.etSearch);
        }
        // Attached after the field received its initial text, so that text does not pass through
        // SearchTextCallback.
        BrowserUtils.watchTextChanges(binding.etSearch, new SearchTextCallback(this));
    }

    @Override
    public final void onSupportInvisible() {
        androidx.fragment.app.DialogFragment dialogFragment = this.voiceDialog;
        if (dialogFragment != null) {
            dialogFragment.dismissInternal(false, false);
        }
        RxUtils.disposeAll(this.recognitionDisposable);
        hideSoftInput();
        super.onSupportInvisible();
    }

    /**
     * Example: "example.com" is not a valid URL, has no space and ends in ".com", so guessUrl adds
     * an http scheme and it opens as a page; "cats and dogs" contains a space, stays a query and
     * opens SearchTabsFragment; "example.org" matches none of the suffixes and is searched as
     * text.
     */
    public final void performSearch(String str, SearchType searchType) {
        hideSoftInput();
        if (!URLUtil.isValidUrl(str)) {
            // Input without spaces that looks like an IP address or a common domain is turned into a URL
            if (str != null && !str.trim().contains(" ") && (str.matches(Patterns.IP_ADDRESS.pattern()) || str.endsWith(".com")
                    || str.endsWith(".in") || str.endsWith(".net"))) {
                str = URLUtil.guessUrl(str);
            }
        }
        boolean isValidUrl = URLUtil.isValidUrl(str);
        // Only plain queries reach history: URLs never do, nor anything typed in incognito mode,
        // and HistoryFilter can still veto a query.
        if (!this.serviceBridge.isModeOn(BrowserSetting.INCOGNITO_MODE) && !isValidUrl) {
            SearchHistoryItem searchHistoryItem = new SearchHistoryItem(str);
            if (!HistoryFilter.shouldSkip(str)) {
                BrowserDatabase.getInstance().insertSearch(searchHistoryItem);
            }
        }
        // isValidUrl is checked again after guessing, so guessed URLs also skip history and open
        // in WebViewFragment.
        if (isValidUrl) {
            this.serviceBridge.navigateTo(WebViewFragment.newInstance(str, BrowserUtils.getUrlHost(str), true, false), false, null);
        } else {
            this.serviceBridge.navigateTo(SearchTabsFragment.newInstance(str, searchType, false), false, null);
        }
    }

    /**
     * Runs in order: device support check, keyboard hidden, microphone permission, then the dialog
     * and recognition.
     */
    public final void startVoiceSearch() {
        if (!SpeechRecognizer.isRecognitionAvailable(requireContext())) {
            // Devices without a recognizer get a toast and nothing else.
            BrowserUtils.showToast(requireContext(), R.string.voice_search_not_supported_by_your_device);
            return;
        }
        hideSoftInput();
        // Without RECORD_AUDIO this call always returns: it either asks for the permission through
        // permissionLauncher or, when a rationale should be shown, opens the app settings.
        if (!(ContextCompat.checkSelfPermission(requireActivity(), "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED)) {
            androidx.fragment.app.FragmentHostCallback host = mHost;
            // With no host attached the rationale check is skipped and the permission is requested
            // directly.
            if (host == null || !host.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
                this.permissionLauncher.launch("android.permission.RECORD_AUDIO");
                return;
            } else {
                BrowserUtils.openAppSettings(requireActivity());
                return;
            }
        }
        // Binds the voice layout by hand; i holds the id being looked up so a missing view is
        // named in the exception at the end.
        View inflate = getLayoutInflater().inflate(R.layout.layout_voice_search, null, false);
        int i = R.id.speechView;
        SpeechProgressView speechProgressView = (SpeechProgressView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.speechView);
        if (speechProgressView != null) {
            i = R.id.tvCancel;
            MaterialTextView materialTextView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvCancel);
            if (materialTextView != null) {
                LinearLayout linearLayout = (LinearLayout) inflate;
                VoiceSearchBinding voiceSearchBinding = new VoiceSearchBinding(linearLayout, speechProgressView, materialTextView);
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireContext());
                dialogBuilder.setView(linearLayout);
                ConfirmDialogFragment newInstance = ConfirmDialogFragment.newInstance(dialogBuilder);
                this.voiceDialog = newInstance;
                // Not cancelable, so the dialog closes only through the tvCancel listener or code
                // such as onSupportInvisible.
                newInstance.setCancelable(false);
                this.voiceDialog.show(getChildFragmentManager(), null);
                materialTextView.setOnClickListener(new VoiceSearchCancelListener(this, voiceSearchBinding));
                // Any earlier recognition is disposed first, so two never run at once.
                RxUtils.disposeAll(this.recognitionDisposable);
                Context context = requireContext();
                CallbackRouter callbackRouter = new CallbackRouter(voiceSearchBinding, 0);
                CallbackConsumer callbackConsumer = new CallbackConsumer(speechProgressView, 0);
                SpeechResultCallback speechResultCallback = new SpeechResultCallback(this, voiceSearchBinding);
                ActionDispatcher actionDispatcher = new ActionDispatcher(this, 2);
                RecognitionTask recognitionTask = new RecognitionTask(context, callbackRouter, callbackConsumer);
                // Subscribed and observed on the main thread, as SpeechRecognizer must be used
                // from the main thread; the subscription is kept so it can be disposed later.
                this.recognitionDisposable = new ObservableCreate<>(recognitionTask).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiCallbackHandler(speechResultCallback, 5), new ResultHandler(actionDispatcher, 3));
                return;
            }
        }
        // Reached only when speechView or tvCancel is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        // Example: a 2400 px root with a visible frame from 80 to 1500 passes 2400 - 1420 = 980 to
        // KeyboardVisibilityRunnable; posting runs it on a later turn of the main loop rather than
        // inside the layout callback.
        binding.rootView.getWindowVisibleDisplayFrame(rect);
        // Height of the root view not covered by the visible frame, e.g. by the soft keyboard
        binding.rootView.post(new KeyboardVisibilityRunnable(this, binding.rootView.getRootView().getHeight() - (rect.bottom - rect.top)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Without arguments an empty Bundle is used, leaving searchText and searchAction null.
        Bundle arguments = OptionalValue.ofNullable(this.mArguments).orElse(new Bundle());
        this.searchText = arguments.getString("searchText");
        // The cast throws ClassCastException if the entry holds some other Serializable type.
        SearchAction action = (SearchAction) arguments.getSerializable("searchAction");
        this.searchAction = action;
        if (action != null) {
            arguments.remove("searchAction");
        }
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Manual view binding: each required child is looked up by id, and i or i2 tracks the id
        // sought so a missing view raises a NullPointerException naming it.
        View inflate = layoutInflater.inflate(R.layout.fragment_search_suggestion, viewGroup, false);
        int i = R.id.clBottom;
        View bottomView = androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.clBottom);
        if (bottomView != null) {
            int i2 = R.id.ivImage;
            // Bottom-bar children are looked up inside bottomView, and their ids are kept in i2.
            AppCompatImageView ivImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(bottomView, R.id.ivImage);
            if (ivImage != null) {
                i2 = R.id.ivNews;
                AppCompatImageView ivNews = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(bottomView, R.id.ivNews);
                if (ivNews != null) {
                    i2 = R.id.ivSearch;
                    AppCompatImageView ivBottomSearch = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(bottomView, R.id.ivSearch);
                    if (ivBottomSearch != null) {
                        i2 = R.id.ivShopping;
                        AppCompatImageView ivShopping = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(bottomView, R.id.ivShopping);
                        if (ivShopping != null) {
                            i2 = R.id.ivVideo;
                            AppCompatImageView ivVideo = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(bottomView, R.id.ivVideo);
                            if (ivVideo != null) {
                                i2 = R.id.ivVoice;
                                AppCompatImageView ivVoice = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(bottomView, R.id.ivVoice);
                                if (ivVoice != null) {
                                    SearchBottomBarBinding bottomBarBinding = new SearchBottomBarBinding((ConstraintLayout) bottomView, ivImage, ivNews, ivBottomSearch, ivShopping, ivVideo, ivVoice);
                                    i = R.id.clTop;
                                    // clTop is required but not kept in the binding.
                                    if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.clTop)) != null) {
                                        i = R.id.etSearch;
                                        AppCompatEditText etSearch = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.etSearch);
                                        if (etSearch != null) {
                                            i = R.id.fbVoice;
                                            FloatingActionButton fbVoice = (FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.fbVoice);
                                            if (fbVoice != null) {
                                                i = R.id.ivClear;
                                                AppCompatImageView ivClear = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.ivClear);
                                                if (ivClear != null) {
                                                    i = R.id.ivClose;
                                                    AppCompatImageView ivClose = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.ivClose);
                                                    if (ivClose != null) {
                                                        i = R.id.ivSearch;
                                                        AppCompatImageView ivSearch = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.ivSearch);
                                                        if (ivSearch != null) {
                                                            i = R.id.recyclerView;
                                                            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                                                            if (recyclerView != null) {
                                                                this.binding = new FragmentSearchSuggestionBinding((ConstraintLayout) inflate, bottomBarBinding, etSearch, fbVoice, ivClear, ivClose, ivSearch, recyclerView);
                                                                return inflate;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached when clTop or a top-level view after it is missing.
                                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                                }
                            }
                        }
                    }
                }
            }
            // Copies the missing bottom-bar id into i so the final throw names that view rather
            // than clBottom.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        // Needs binding to still be set; the listener was added in onViewCreated.
        binding.clBottom.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Cleared, not disposed: the bag stays open for the suggestions of the next view.
        this.disposables.clear();
        super.onDestroy();
    }

    @Override
    public final boolean onBackPressedSupport() {
        // Always reports true after pop().
        pop();
        return true;
    }

    @Override
    public final void onClick(View view) {
        // The text is read before the id is checked, but only search-type buttons use it.
        String editTextValue = BrowserUtils.getEditTextValue(binding.etSearch);
        // Overwritten by each search-type branch; ids that fit no branch return before it is used.
        SearchType searchType = SearchType.WEB;
        int id = view.getId();
        // Shared by the bottom-bar search icon; the top icon with the same id has its own
        // listener.
        if (id == R.id.ivSearch) {
            searchType = SearchType.WEB;
        } else if (id == R.id.ivVideo) {
            searchType = SearchType.VIDEOS;
        } else if (id == R.id.ivImage) {
            searchType = SearchType.IMAGES;
        } else if (id == R.id.ivShopping) {
            searchType = SearchType.SHOPPING;
        } else if (id == R.id.ivNews) {
            searchType = SearchType.NEWS;
        } else if (id == R.id.ivClear) {
            // Clearing does not search; the field just becomes empty.
            binding.etSearch.setText("");
            return;
        } else if (id != R.id.ivVoice && id != R.id.fbVoice) {
            return;
        } else {
            startVoiceSearch();
            return;
        }
        // Only the five search-type buttons get here.
        performSearch(editTextValue, searchType);
    }

    @Override
    public final void onAttach(Context context) {
        // Looked up before super.onAttach, so serviceBridge is set by the time onCreate and the
        // views run.
        this.serviceBridge = HostLookup.getServiceBridge(this);
        super.onAttach(context);
    }
}
