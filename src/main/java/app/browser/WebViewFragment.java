/*
 * Hosts one browser page in a WebView and wires it to the surrounding tab machinery. onAttach
 * resolves collaborators from the activity and parent fragment, onCreate reads the arguments, and
 * onViewCreated configures the WebView. loadPendingUrl then adopts a popup Message, restores saved
 * tab state by childId, or loads the requested URL. The inner WebViewHandler filters requests,
 * rewrites and routes links, and prompts on certificate errors; WebChromeHandler drives progress,
 * titles, history, popup windows, fullscreen and permission prompts. Flags such as setupComplete,
 * pageLoaded and isLoading are shared between these callbacks and gate reloads, find-in-page and
 * progress updates.
 */
package app.browser;

import app.host.HostLookup;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebViewDatabase;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.ui.ColorItemBinder;
import actions.ShimmerTick;
import actions.ViewActions;
import la.AndroidSchedulers;
import app.blocker.BlockerConfig;
import bridge.BridgeFactory;
import app.callbacks.ActionDispatcher;
import callbacks.BackPressHandler;
import app.callbacks.BooleanCallback;
import app.callbacks.ChromeClientListener;
import app.callbacks.Completable;
import app.callbacks.LabelSupplier;
import app.callbacks.ServiceBridge;
import app.callbacks.TabController;
import app.callbacks.TaskCallback;
import callbacks.ViewStateListener;
import app.collection.CollectionGroupFragment;
import e.StartActivityForResult;
import app.browser.data.BrowserHistoryItem;
import app.browser.data.FavoriteItem;
import app.browser.data.SiteConfig;
import z7.MaterialAlertDialogBuilder;
import app.browser.dialogs.ConfirmClickListener;
import app.browser.dialogs.DownloadFileFragment;
import app.browser.dialogs.LocationPermissionFragment;
import app.browser.dialogs.CameraMicFragment;
import app.browser.dialogs.PopupDialogClickListener;
import app.browser.dialogs.WebOptionsSheet;
import com.norvolor.libs.eventbus.Subscribe;
import files.FileHelper;
import functions.Functions;
import handlers.ErrorHandlers;
import intents.IntentUtils;
import mediation.Exceptions;
import mediation.Maybe;
import mediation.SiteSecurity;
import observers.DisposableLambdaObserver;
import sa.LambdaObserver;
import operators.IntervalObservable;
import plugins.RxPlugins;
import print.PdfWriter;
import print.PrintConfig;
import ma.Observable;
import ma.Scheduler;
import cb.Schedulers;
import compat.ContextCompat;
import subjects.Subject;
import app.tab.BrowserTabChild;
import text.Strings;
import types.CertStatus;
import app.model.BrowserSetting;
import app.model.SearchAction;
import app.browser.util.BrowserUtils;
import app.browser.util.Dialogs;
import app.browser.util.ConfirmDialogFragment;
import app.browser.util.DisableFlagClickListener;
import app.browser.util.Prefs;
import app.browser.util.ReloadEvent;
import app.browser.util.RxUtils;
import app.browser.util.SslProceedListener;

import com.norvolor.Native;
import com.norvolor.R;
import com.norvolor.activity.HistoryActivity;
import com.norvolor.database.BrowserDatabase;
import com.norvolor.libs.eventbus.ThreadMode;
import com.norvolor.libs.smoothProgressBar.AnimatedProgressBar;
import com.norvolor.other.LeakHelper;
import com.norvolor.other.MyApplication;
import com.norvolor.views.AdvancedWebView;
import com.norvolor.views.MyShimmerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Also acts as the WebView's listener, the click handler for the toolbar and find-bar buttons, the
 * back-press handler and the text watcher for the find-in-page field.
 */
public class WebViewFragment extends TrackedFragment
        implements AdvancedWebView.Listener, View.OnClickListener, Completable, BackPressHandler, ViewStateListener, TextWatcher {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Taken from the parent fragment in onAttach and handed to the WebView as its overscroll
     * listener once a page commits.
     */
    public BooleanCallback edgeScrollListener;
    /**
     * True once a URL, a popup Message or saved state has been put into the WebView. While it is
     * set, loadPendingUrl returns early, so resumes and restores do not reload the page.
     */
    public boolean setupComplete;
    public boolean incognito;
    public AdvancedWebView webView;
    public String searchText;
    /**
     * Non-null only when the parent supplies one. It then selects the tabs layout, makes
     * onViewCreated perform the first load, turns off tab-state saving and receives intercepted
     * links instead of new fragments being opened.
     */
    public Subject<String> urlConsumer;
    public String requestUrl;
    public androidx.activity.result.ActivityResultLauncher historyLauncher;
    public AppCompatActivity hostActivity;
    public ServiceBridge tabManager;
    public ActionDispatcher moreMenuDispatcher;
    public AnimatedProgressBar progressBar;
    /**
     * URL of the page most recently started, set in onPageStarted. It is the source URL for
     * request blocking and the host for the popup site lookup, and find-in-page opens only once it
     * is non-empty.
     */
    public String originUrl;
    public CircularProgressIndicator loadingIndicator;
    public ChromeClientListener fullscreenListener;
    /**
     * Held while a page shows fullscreen content so that onPause can end it; onHideCustomView
     * clears it.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    public AppCompatImageView secureIcon;
    public TaskCallback securityListener;
    public MyShimmerView shimmerView;
    public boolean desktopMode;
    /**
     * When true on a non-popup page, link clicks go to a new fragment or to urlConsumer instead of
     * loading in place.
     */
    public boolean interceptLinks;
    public MaterialTextView titleView;
    public AppCompatEditText findInput;
    public Group findGroup;
    public MaterialTextView findCountView;
    /**
     * Window-creation Messages queued by onCreateWindow until flushPendingWindows hands them to
     * tabManager and empties the list.
     */
    public final ArrayList<Message> pendingWindows = new ArrayList<>();
    /**
     * Key of this tab's saved WebView state in the tab store. It is read in onCreate, used for
     * restoring in loadPendingUrl and for saving in onSaveInstanceState and onDestroy.
     */
    public long childId;
    /**
     * Set by the first progress or link callback. Find-in-page, printing and menu actions on
     * popups wait for it.
     */
    public boolean pageLoaded;
    public boolean isPopup;
    /**
     * When set, loadPendingUrl hands this fragment's WebView to the Message's WebViewTransport
     * instead of loading a URL.
     */
    public Message pendingMessage;
    public AppCompatImageView reloadButton;
    public boolean forceHttp;
    /**
     * True between startLoading and hideProgress; onProgressChanged moves the progress bar only
     * while it is set.
     */
    public boolean isLoading;
    public boolean supportSwipeBack;

    /**
     * Packs the arguments that onCreate and onAttach read back: requestUrl and searchText (either
     * may be null), swipe-back support and popup mode. childId and isSetupComplete are not set
     * here, so they default to 0 and false.
     */
    public static WebViewFragment newInstance(String str, String str2, boolean z, boolean z2) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("requestUrl", str);
        bundle.putString("searchText", str2);
        bundle.putBoolean("supportSwipeBack", z);
        bundle.putBoolean("isPopup", z2);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        BridgeFactory.attach(BridgeEntries.DEFAULT);

        webView = view.findViewById(R.id.webView);
        progressBar = view.findViewById(R.id.progressBar);
        titleView = view.findViewById(R.id.tvSearch);
        loadingIndicator = view.findViewById(R.id.pbLoading);
        reloadButton = view.findViewById(R.id.ivReload);
        secureIcon = view.findViewById(R.id.ivSecure);
        shimmerView = view.findViewById(R.id.shimmer);
        view.findViewById(R.id.ivUpArrow).setOnClickListener(this);
        view.findViewById(R.id.ivDownArrow).setOnClickListener(this);
        view.findViewById(R.id.ivClose).setOnClickListener(this);
        findInput = view.findViewById(R.id.etSearch);
        findInput.addTextChangedListener(this);
        findCountView = view.findViewById(R.id.tvSearchCount);
        findGroup = view.findViewById(R.id.groupFindPage);

        // The reload button and the lock icon may be absent from the inflated layout, so they are
        // wired only when found.
        if (reloadButton != null) {
            reloadButton.setOnClickListener(this);
        }

        if (secureIcon != null) {
            secureIcon.setOnClickListener(this);
        }

        // Sets the lock image before any page loads. With no URL yet, getSiteSecurity reports
        // UNKNOWN, which shows the red lock.
        updateSecurityIcon();

        forceHttp = Prefs.getBoolean("FORCE_HTTP_MODE", false);
        // onActivityResult forwards a result to the file-chooser handling only when its request
        // code equals the value set here.
        webView.listener = this;
        webView.fragment = this;
        webView.requestCode = 51426;

        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebViewClient(new WebViewHandler());
        webView.setWebChromeClient(new WebChromeHandler());
        webView.setOnCreateContextMenuListener(this);
        webView.setGeolocationEnabled(true);
        // JavaScript and automatic window opening are on, so pages can open new windows; those
        // requests arrive in WebChromeHandler.onCreateWindow.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Loading local files stays allowed, while scripts in file pages may not read other files
        // or reach other origins.
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        if (desktopMode)
            webView.setDesktopMode(true);

        // A private tab starts with no saved form data, no cache and no history, and stores no new
        // form input. A normal tab that is offline prefers cached copies over the network instead.
        if (incognito) {
            WebViewDatabase.getInstance(hostActivity).clearFormData();
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setAppCacheEnabled(false);
            webView.clearHistory();
            webView.clearCache(true);
            webView.getSettings().setSaveFormData(false);
        } else if (!BrowserUtils.isNetworkConnected())
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            webView.setForceDarkAllowed(true);

            // 0 = off, 1 = on, 2 = follow the system theme
            int themeMode = Prefs.getInt("WEB_THEME_MODE", 2);

            // Example: with the preference at 2 and the device in night mode, themeMode becomes 1
            // and pages are forced dark. Any value other than 1 after this step turns forcing off.
            if (themeMode == 2) {
                Resources resources = getResources();
                themeMode = (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? 1 : 0;
            }

            webView.getSettings().setForceDark(themeMode == 1 ? WebSettings.FORCE_DARK_ON : WebSettings.FORCE_DARK_OFF);
        }

        // Restoring from the saved bundle counts as setup only if restoreState returned a history
        // list. This keeps loadPendingUrl from replacing the restored page.
        if (bundle != null) {
            WebBackForwardList backForwardList = webView.restoreState(bundle);
            setupComplete = backForwardList != null;
        }

        webView.setFindListener(new FindResultListener(this));

        // A nested fragment loads here right away; the standalone kind waits for onResume to call
        // loadPendingUrl.
        if (urlConsumer != null)
            loadPendingUrl();

        // searchText wins over requestUrl and is rendered as HTML. Otherwise only the host of the
        // requested URL is shown until onReceivedTitle replaces it with the page title.
        if (titleView != null) {
            if (!TextUtils.isEmpty(searchText))
                titleView.setText(BrowserUtils.htmlToSpanned(searchText));
            else if (!TextUtils.isEmpty(requestUrl))
                titleView.setText(BrowserUtils.getUrlHost(requestUrl));
            titleView.setOnClickListener(this);
        }

        historyLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultHandler(this, 1));

        BrowserUtils.addChildAttachListener(this, new ColorItemBinder(this, 4));
    }

    /**
     * Opens the download dialog for a URL and a suggested file name, and does nothing once the
     * fragment is detached.
     */
    public final void downloadFile(String str, String str2) {
        if (BrowserUtils.isFragmentDetached(this))
            return;

        DownloadFileFragment fragment = new DownloadFileFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fileName", str2);
        bundle.putString("url", str);
        fragment.setArguments(bundle);
        fragment.show(getChildFragmentManager(), null);
    }

    /**
     * Builds the pair shown by the lock icon and the certificate dialog. VALID needs a
     * certificate, a non-empty subject name and an https URL; any other non-empty URL is INVALID.
     * A null or empty URL ends as UNKNOWN, either directly or through the catch, and a missing
     * subject falls back to the unknown string.
     */
    public final SiteSecurity getSiteSecurity() {
        CertStatus certStatus = CertStatus.UNKNOWN;
        String certSubject = MyApplication.instance.getString(R.string.unknown);

        try {
            if (webView != null) {
                String currUrl = webView.getUrl();
                SslCertificate sslCerts = webView.getCertificate();

                if (sslCerts != null)
                    certSubject = sslCerts.getIssuedTo().getCName();

                boolean validCerts = !Strings.isNullOrEmpty(certSubject) && currUrl.startsWith("https://") && sslCerts != null;

                CertStatus status = Strings.isNullOrEmpty(currUrl) ? certStatus
                        : (validCerts ? CertStatus.VALID : CertStatus.INVALID);
                return new SiteSecurity(status, Maybe.of(certSubject).orElse(getString(R.string.unknown)));
            }
        } catch (Exception e) {
        }

        return new SiteSecurity(certStatus, certSubject);
    }

    public final void loadPendingUrl() {
        // canLoadUrl is a one-shot flag. It is removed after reading, so a false value blocks only
        // the first call and later calls load normally.
        Bundle bundle = getArguments();

        boolean canLoad = true;

        if (bundle != null)
            if (bundle.containsKey("canLoadUrl")) {
                canLoad = bundle.getBoolean("canLoadUrl");
                bundle.remove("canLoadUrl");
            }

        if (!canLoad || setupComplete)
            return;

        // Popup path: the opener's window Message carries a WebViewTransport. Attaching this
        // WebView and sending the Message lets the page that asked for the window drive it.
        // Progress is hidden because no URL load starts here.
        if (pendingMessage != null) {
            hideProgress();
            WebView.WebViewTransport transport = (WebView.WebViewTransport) pendingMessage.obj;
            transport.setWebView(webView);
            pendingMessage.sendToTarget();
        } else {
            boolean reused = false;

            // Saved tab state is stored as one key and one byte array, and both must be present to
            // rebuild the bundle. A lookup or restore failure falls through to a fresh load.
            try {
                BrowserTabChild child = BrowserDatabase.tabStore().getTab(childId);

                if (child != null && child.webViewKey != null && child.webViewData != null) {
                    bundle = new Bundle();
                    bundle.putByteArray(child.webViewKey, child.webViewData);
                    webView.restoreState(bundle);
                    reused = true;
                }
            } catch (Exception e) {
            }

            if (!reused) {
                // drive the shimmer from a one-second interval
                MyShimmerView shimmer = shimmerView;
                // Any earlier ticker is disposed first, so repeated loads do not stack tickers on
                // the same shimmer.
                RxUtils.disposeAll(shimmer.disposable);
                TimeUnit unit = TimeUnit.SECONDS;
                Scheduler scheduler = Schedulers.COMPUTATION;
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                // The initial delay and the period both evaluate to 1. Ticks are produced on the
                // computation scheduler and observed on the main thread, so ShimmerTick can update
                // the view.
                IntervalObservable interval = new IntervalObservable(Math.max(0L, 1L), Math.max(0L, 1L), scheduler);
                Observable ticks = new ma.Observable<>(interval).subscribeOn(Schedulers.IO).observeOn(AndroidSchedulers.mainThread());
                ViewActions onSubscribe = new ViewActions(shimmer, 5);
                Functions.EmptyAction onDispose = Functions.EMPTY_ACTION;
                ShimmerTick onNext = new ShimmerTick(shimmer);
                ErrorHandlers onError = ErrorHandlers.DEFAULT;
                LambdaObserver observer = new LambdaObserver<>(onNext, onError);
                Objects.requireNonNull(observer, "observer is null");
                // During subscription, a NullPointerException is rethrown unchanged. Any other
                // throwable goes through throwIfFatal, is reported to RxPlugins.onError, and is
                // then thrown again as the cause of a new NullPointerException.
                try {
                    ticks.subscribeActual(new DisposableLambdaObserver<>(observer, onSubscribe, onDispose));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    RxPlugins.onError(e);
                    NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                    npe.initCause(e);
                    throw npe;
                }
                // Kept on the shimmer so that the next call to this method can dispose it.
                shimmer.disposable = observer;

                // With do-not-track on, the first load carries a DNT header of 1. In either branch
                // a missing or empty requestUrl loads the home page instead.
                if (Prefs.getBoolean("DO_NOT_TRACK_MODE", false)) {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("DNT", "1");
                    webView.loadUrl(Strings.isNullOrEmpty(requestUrl) ? BrowserUtils.homePageUrl : requestUrl, headers);
                } else {
                    webView.loadUrl(Strings.isNullOrEmpty(requestUrl) ? BrowserUtils.homePageUrl : requestUrl);
                }
                startLoading();
            }
        }

        // Set after every path that passes the guard, including a restored one, so later resumes
        // skip loading.
        setupComplete = true;
    }

    /**
     * Codes 0 to 7 are favorite, collections, copy URL, desktop toggle, find, history, save as PDF
     * and system print; view ids select share targets. A popup that has not loaded anything only
     * shows a toast.
     */
    public final void handleMenuAction(final int item) {
        if (BrowserUtils.isFragmentDetached(this)) return;

        if (isPopup && !pageLoaded) {
            BrowserUtils.showToast(getContext(), R.string.sorry_no_content_found);
            return;
        }

        if (item == 0) {
            String title;
            // The favorite is stored only when both the title and the URL are non-empty; otherwise
            // nothing happens and no toast is shown.
            final FavoriteItem favorite = new FavoriteItem(webView.getUrl(), title = webView.getTitle());
            if (!Strings.isNullOrEmpty(title) && !Strings.isNullOrEmpty(favorite.url)) {
                BrowserDatabase.dao().insertFavorite(favorite);
                BrowserUtils.showToast(hostActivity, R.string.added_to_favorites);
            }
        } else if (item == 1)
            new CollectionGroupFragment().show(getChildFragmentManager(), null);
        else if (item == 2)
            BrowserUtils.copyToClipboard(hostActivity, webView.getUrl());
        else if (item == 3) {
            // The new mode is applied to the WebView, the page is reloaded so the site serves the
            // other layout, and the state is reported to tabManager.
            desktopMode = !desktopMode;
            BrowserUtils.showToast(hostActivity, desktopMode ? R.string.desktop_mode_enabled : R.string.desktop_mode_disabled);
            webView.setDesktopMode(desktopMode);
            webView.reload();
            tabManager.setDesktopMode(desktopMode);
        } else if (item == 4) {
            // Find-in-page opens only after a page has started, because originUrl stays empty
            // until onPageStarted.
            if (!TextUtils.isEmpty(originUrl)) {
                findGroup.setVisibility(View.VISIBLE);
                findInput.requestFocus();
                showKeyboard(findInput);
            }
        } else if (item == 5)
            historyLauncher.launch(new Intent(requireContext(), HistoryActivity.class));
        else if (item == 6)
            printPage(true);
        else if (item == 7)
            printPage(false);
        else if (item == R.id.ivMessage)
            BrowserUtils.shareText(hostActivity, webView.getUrl(),"com.android.mms");
        else if (item == R.id.ivMail) {
            // Mail sharing builds a send intent of type message/rfc822 with the URL as its text
            // and opens a chooser. Any failure, including having no app that can take it, shows
            // the not-installed toast.
            Context context = hostActivity;
            String content = webView.getUrl();

            try  {
                Objects.requireNonNull(context);
                Intent intent = new Intent().setAction("android.intent.action.SEND");
                intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
                intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                Activity activity = null;
                Context context2 = context;
                // Walks the ContextWrapper chain to the first Activity so the calling-activity
                // extras can be added. If none is found, those extras are left out.
                while (context2 instanceof ContextWrapper) {
                    if (context2 instanceof Activity) {
                        activity = (Activity) context2;
                        break;
                    }
                    context2 = ((ContextWrapper) context2).getBaseContext();
                }
                if (activity != null) {
                    ComponentName componentName = activity.getComponentName();
                    intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                    intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
                }

                intent.putExtra(Intent.EXTRA_TEXT, (CharSequence) content);
                intent.setType("message/rfc822");

                CharSequence text = context.getText(R.string.share);

                intent.setAction(Intent.ACTION_SEND);

                // Removing the stream extra leaves only the URL text in the shared intent.
                intent.removeExtra(Intent.EXTRA_STREAM);

                IntentUtils.sanitize(intent);
                context.startActivity(Intent.createChooser(intent, text));
            } catch (Exception e) {
                BrowserUtils.showToast(context, R.string.application_not_installed);
            }
        } else if (item == R.id.ivFacebook)
            BrowserUtils.shareText(hostActivity, webView.getUrl(),"com.facebook.katana");
        else if (item == R.id.ivShare)
            BrowserUtils.shareText(hostActivity, webView.getUrl(), null);
    }

    /**
     * With p2f true the page is written to a PDF file through PdfWriter; with false it goes to the
     * system print dialog. Both need pageLoaded and a non-empty title, and any exception shows a
     * try-later toast.
     */
    public final void printPage(boolean p2f) {
        try {
            if (pageLoaded) {
                String title = webView.getTitle();
                if (Strings.isNullOrEmpty(title)) {
                    BrowserUtils.showToast(requireContext(), R.string.sorry_no_content_found);
                    return;
                }

                // The title plus ".pdf" names both the print job and the output file.
                title = title + ".pdf";

                PrintManager systemService = ContextCompat.getSystemService(requireContext(), PrintManager.class);

                if (systemService == null)
                    return;

                PrintDocumentAdapter createPrintDocumentAdapter = webView.createPrintDocumentAdapter(title);

                if (p2f) {
                    // The PDF uses a 600 by 600 resolution, ISO A4 paper and no margins.
                    PrintConfig printConfig = new PrintConfig(
                            new PrintAttributes.Builder().setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build());

                    // The pdfs folder under the app's files directory is emptied, deleted and
                    // recreated, so it holds only the file being written. Failures in the first
                    // two steps are ignored.
                    File file = new File(requireContext().getFilesDir(), "pdfs");
                    try {
                        if (file.isDirectory()) {
                            FileHelper.cleanDirectory(file);
                        }
                    } catch (Exception e) {
                    }
                    try {
                        file.delete();
                    } catch (Exception e) {
                    }
                    FileHelper.createDirectory(file);

                    // File separators in the title become underscores, so a title "a/b" yields
                    // "a_b.pdf" inside the pdfs folder rather than a subfolder.
                    File destinationFile = new File(file, title.replace(File.separatorChar, '_'));

                    PrintConfig.Callback callback = new PrintConfig.Callback() {};

                    PrintAttributes attributes = printConfig.attributes;
                    PrintDocumentAdapter.LayoutResultCallback resultCallback = new PdfWriter(printConfig, createPrintDocumentAdapter, destinationFile, callback);

                    // Layout is started directly on the adapter with no old attributes. PdfWriter,
                    // given the adapter, the config and the destination file, receives the layout
                    // result.
                    createPrintDocumentAdapter.onLayout(null, attributes, null, resultCallback, null);
                } else
                    systemService.print(title, createPrintDocumentAdapter, new PrintAttributes.Builder().build());
            } else {
                BrowserUtils.showToast(requireContext(), R.string.sorry_no_content_found);
            }
        } catch (Exception ex) {
            BrowserUtils.showToast(requireContext(), R.string.error_please_try_later);
        }
    }

    @Override
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        super.onCreateContextMenu(contextMenu, view, contextMenuInfo);

        // The hit test tells what was long-pressed; getExtra holds the image or link URL.
        WebView.HitTestResult result = webView.getHitTestResult();
        String url = result.getExtra();
        int hitType = result.getType();
        boolean isImage = hitType == WebView.HitTestResult.IMAGE_TYPE || hitType == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;

        // Only images and plain links get the menu. The five labels switch between image and link
        // wording, and choices go to LinkContextMenuListener along with the host activity as
        // TabController when it implements it, or null when it does not.
        if (isImage || hitType == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
            Activity activity = hostActivity;
            TabController listener = (activity instanceof TabController ? ((TabController) activity) : null);

            MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(activity);
            dialog.setTitle(url);
            dialog.setItems(new String[]{
                    getString(isImage ? R.string.open_image_in_new_tab : R.string.open_url_in_new_tab),
                    getString(R.string.open_in_private_tab),
                    getString(R.string.open_in_background_tab),
                    getString(isImage ? R.string.copy_image_address : R.string.copy_url_address),
                    getString(isImage ? R.string.download_image : R.string.share_link)
            }, new LinkContextMenuListener(this, listener, url, isImage));

            LeakHelper.bindDialog(this, dialog.show());
        }
    }

    /**
     * Shows the progress bar and spinner and hides the reload button. It also sets isLoading,
     * which onProgressChanged needs before it updates the bar.
     */
    public final void startLoading() {
        isLoading = true;
        progressBar.setVisibility(View.VISIBLE);
        if (loadingIndicator != null)
            loadingIndicator.show();
        if (reloadButton != null)
            reloadButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Resets the bar to 0, hides it and shows the reload button again. It is called at 100 percent
     * progress, when a link is routed elsewhere and when a popup Message is adopted.
     */
    public final void hideProgress() {
        isLoading = false;
        progressBar.clearAnimation();
        progressBar.setVisibility(View.GONE);
        progressBar.setProgress(0);
        if (reloadButton != null)
            reloadButton.setVisibility(View.VISIBLE);
        if (loadingIndicator != null)
            loadingIndicator.hide();
    }

    /**
     * Only a VALID status gets the green lock. The parent's listener is told only while the
     * fragment is active.
     */
    public final void updateSecurityIcon() {
        SiteSecurity siteSecurity = getSiteSecurity();
        if (secureIcon != null)
            secureIcon.setImageResource((CertStatus) siteSecurity.first == CertStatus.VALID ? R.drawable.greenlock : R.drawable.redlock);
        if (securityListener != null && isActive())
            securityListener.deliver(siteSecurity);
    }

    @Override
    public final void onAttach(Context context) {
        if (context instanceof AppCompatActivity)
            hostActivity = (AppCompatActivity) context;

        // Registered here and unregistered in onDetach, so ReloadEvent posts reach the fragment
        // only while it is attached.
        BrowserUtils.registerSubscriber(this);

        edgeScrollListener = getParentFragment() instanceof LabelSupplier ? (BooleanCallback) getParentFragment() : null;
        tabManager = HostLookup.getServiceBridge(this);
        moreMenuDispatcher = getParentFragment() instanceof ActionDispatcher ? (ActionDispatcher) getParentFragment() : null;
        Bundle arguments = getArguments();
        supportSwipeBack = arguments != null ? arguments.getBoolean("supportSwipeBack") : false;

        Fragment parentFragment = getParentFragment();
        LabelSupplier i = (parentFragment instanceof LabelSupplier ? (LabelSupplier) parentFragment : null);
        urlConsumer = i == null ? null : i.getLabel();

        if (context instanceof ChromeClientListener)
            fullscreenListener = (ChromeClientListener) context;

        Fragment parent = getParentFragment();
        securityListener = parent instanceof TaskCallback ? (TaskCallback) parent : null;

        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Missing arguments are replaced with an empty bundle, which gives childId 0, isPopup
        // false and null strings.
        Bundle args = Maybe.of(getArguments()).orElse(new Bundle());
        childId = args.getLong("childId");
        isPopup = args.getBoolean("isPopup");
        searchText = args.getString("searchText");
        requestUrl = args.getString("requestUrl");
        setupComplete = args.getBoolean("isSetupComplete");
        // Private and desktop mode come from tabManager, so each new page starts with the
        // browser-wide setting; menu code 3 can later flip desktopMode for this page.
        incognito = tabManager.isModeOn(BrowserSetting.INCOGNITO_MODE);
        desktopMode = tabManager.isModeOn(BrowserSetting.DESKTOP_MODE);

        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            // Tab state is saved unless the user closed the page, it is a popup or it is nested.
            // Saving happens before destroy, while the WebView can still be read.
            if (!closedByUser && !isPopup && urlConsumer == null)
                BrowserTabChild.save(childId, webView);
            webView.destroy();
        }

        if (tabManager != null)
            tabManager.onPageDestroyed(this, getArguments());

        super.onDestroy();
    }

    @Override
    public final void execute() {
        // Opens the options sheet for the current URL, and is skipped when there is no WebView or
        // the fragment is inactive.
        if (webView == null || !isActive())
            return;

        WebOptionsSheet webOptionsSheet = new WebOptionsSheet();
        Bundle bundle = new Bundle();
        bundle.putString("requestUrl", webView.getUrl());
        webOptionsSheet.setArguments(bundle);
        webOptionsSheet.show(getChildFragmentManager(), null);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The setup flag and the WebView's own state go into the saved bundle, which onViewCreated
        // restores. The tab-store copy is also refreshed for regular tabs.
        outState.putBoolean("isSetupComplete", setupComplete);
        webView.saveState(outState);
        if (!isPopup && urlConsumer == null)
            BrowserTabChild.save(childId, webView);

        super.onSaveInstanceState(outState);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        int inflateLayout = R.layout.fragment_web_view;
        // A nested fragment uses the tabs layout; every other fragment uses the plain one.
        if (urlConsumer != null)
            inflateLayout = R.layout.fragment_web_view_tabs;

        View view = layoutInflater.inflate(inflateLayout, container, false);

        // When swipe-back was requested, the inflated view is wrapped before it is returned.
        return supportSwipeBack ? wrapWithSwipeBack(view) : view;
    }

    @Override
    public final void onPause() {
        // Leaving the page closes find-in-page, stops the shimmer and ends any fullscreen content
        // before the WebView itself is paused.
        closeFindBar();
        shimmerView.stop();

        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }

        webView.onPause();

        super.onPause();
    }

    @Override
    public final void onResume() {
        // The WebView resumes before the fragment. Then the more-menu dispatcher is told, the
        // current security state is pushed to the parent, and a standalone fragment performs its
        // deferred first load; setupComplete makes later resumes skip that load.
        webView.onResume();

        super.onResume();

        if (moreMenuDispatcher != null)
            moreMenuDispatcher.dispatch(this);

        if (securityListener != null)
            securityListener.deliver(getSiteSecurity());

        if (urlConsumer == null)
            loadPendingUrl();
    }

    @Override
    public final boolean onBackPressed() {
        // Back is handled in this order: close the find bar, then go back in history, then leave
        // the page. A nested fragment returns false so its parent handles back; others close the
        // page and report it as handled.
        if (findGroup.getVisibility() == View.VISIBLE) {
            closeFindBar();
            return true;
        }

        if (isPopup || !webView.canGoBack() || !isActive()) {
            if (urlConsumer != null) {
                super.onBackPressed();
                return false;
            } else
                closePage();
        } else
            webView.goBack();

        return true;
    }

    public final void closeFindBar() {
        hideSoftInput();
        // Searching for an empty string clears the match highlights. The search is skipped before
        // any page has loaded.
        if (pageLoaded)
            webView.findAllAsync("");
        findInput.setText("");
        findInput.clearFocus();
        findGroup.setVisibility(View.GONE);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Tapping the title opens search prefilled with the current URL, or with the shown title
        // when the WebView has no URL yet.
        if (id == R.id.tvSearch) {
            String text = webView.getUrl();
            if (titleView == null) {
                text = null;
            } else if (text == null) {
                text = titleView.getText().toString();
            }
            tabManager.openSearch(0, text, SearchAction.NONE);
        } else if (id == R.id.ivReload) {
            webView.reload();
        } else if (id == R.id.ivUpArrow) {
            webView.findNext(false);
        } else if (id == R.id.ivDownArrow) {
            webView.findNext(true);
        } else if (id == R.id.ivClose) {
            closeFindBar();
        } else if (id == R.id.ivSecure) {
            SiteSecurity siteSecurity = getSiteSecurity();
            Dialogs.showCertificateInfo(requireContext(), (String) siteSecurity.second, (CertStatus) siteSecurity.first != CertStatus.VALID);
        }
    }

    private void deliverFileChooserResult(int resultCode, Intent intent) {
        // A picker that answers OK with no intent is passed on as a cancel, so the page's file
        // input is answered and freed.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // A single-value chooser gets the data Uri and is cleared at once; the multi-value
            // callback is handled below.
            if (webView.uploadMessage != null) {
                webView.uploadMessage.onReceiveValue(intent.getData());
                webView.uploadMessage = null;
                return;
            } else if (webView.uploadMessages == null) return;

            Uri[] results = null;

            try {
                // A data string yields one Uri; otherwise every clip item is read. Example: with
                // three clip items where reading the second throws, the page receives the first
                // Uri followed by two nulls.
                if (intent.getDataString() != null) {
                    results = new Uri[]{Uri.parse(intent.getDataString())};
                } else if (intent.getClipData() != null) {
                    final int clipDataCount = intent.getClipData().getItemCount();
                    results = new Uri[clipDataCount];

                    try {
                        for (int i = 0; i < clipDataCount; i++) {
                            results[i] = intent.getClipData().getItemAt(i).getUri();
                        }
                    } catch (Exception ex) {
                        // keep the items read so far
                    }
                }
            } catch (Exception ex) {
                // A failure outside the item loop answers the page with null, just as a cancel
                // would.
                results = null;
            }

            webView.uploadMessages.onReceiveValue(results);
        } else {
            if (webView.uploadMessage != null) {
                webView.uploadMessage.onReceiveValue(null);
                webView.uploadMessage = null;
                return;
            } else if (webView.uploadMessages == null) {
                return;
            } else {
                webView.uploadMessages.onReceiveValue(null);
            }
        }

        // Cleared after answering, so this method answers the same callback only once.
        webView.uploadMessages = null;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void onActivityResult(int i, int resultCode, Intent intent) {
        AdvancedWebView webView = this.webView;
        // Only results that carry the WebView's request code are delivered to the page's file
        // input.
        if (webView != null && i == webView.requestCode) {
            deliverFileChooserResult(resultCode, intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadTabEvent(ReloadEvent event) {
        // A posted ReloadEvent reloads the current page, but only after the view exists.
        if (webView != null) {
            Objects.requireNonNull(event);
            isActive();
            webView.reload();
        }
    }

    @Override
    public final void onDetach() {
        BrowserUtils.unregisterSubscriber(this);
        super.onDetach();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (pageLoaded) {
            // Each edit restarts the search with the field's full text. Match counts come back
            // through FindResultListener.
            webView.findAllAsync(editable.toString());
        }
    }

    public final class WebViewHandler extends WebViewClient {

        @Override
        public final void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
            if (!isActive())
                handler.cancel();

            Fragment fragment = WebViewFragment.this;
            WebView webView = view;

            String hostName = BrowserUtils.getUrlHost(webView.getUrl());
            // Only one certificate dialog is shown at a time, found by its tag, and none is shown
            // once the fragment is detached.
            if (BrowserUtils.isFragmentDetached(fragment) || BrowserUtils.hasFragmentWithTag(fragment, "ssl_dialog")) {
                return;
            }

            String format = String.format(Locale.getDefault(), fragment.getString(R.string.ssl_error_message), hostName);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
            builder.setTitle(R.string.invalid_certificate);
            builder.setMessage(format);
            // Proceed and go back both answer the same handler. The dialog cannot be cancelled, so
            // the load waits for one of the two choices.
            builder.setPositiveButton(R.string.proceed, new SslProceedListener(handler));
            builder.setNegativeButton(R.string.go_back, new ConfirmClickListener(handler, 1));
            DialogFragment dialogFragment = ConfirmDialogFragment.newInstance(builder);

            dialogFragment.setCancelable(false);
            dialogFragment.show(fragment.getChildFragmentManager(), "ssl_dialog");
        }

        @Override
        public final void onPageCommitVisible(WebView view, String url) {
            WebViewFragment webViewFragment = WebViewFragment.this;
            // Once content is visible, the overscroll listener is attached and the lock is
            // refreshed, so the icon reflects the page now shown.
            webViewFragment.webView.setOverScrollListener(webViewFragment.edgeScrollListener);
            updateSecurityIcon();
            super.onPageCommitVisible(view, url);
        }

        /** The page being loaded: blocking, find in page and the popup prompt read it. */
        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            originUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            try {
                String sourceUrl = originUrl;
                String requestUrl = request.getUrl().toString();

                // Blocking runs only after the blocker is initialized and both URLs are known. A
                // site with no config, or with ad blocking on, is checked with the four category
                // flags. A match gets an empty text/plain body instead of the real response; any
                // exception lets the request load normally.
                if (BlockerConfig.initialized && !Strings.isNullOrEmpty(sourceUrl) && !Strings.isNullOrEmpty(requestUrl)) {
                    SiteConfig siteConfig = SiteConfig.find(BrowserUtils.getUrlHost(sourceUrl));

                    if (siteConfig == null || siteConfig.adBlock) {
                        if (Native.isTracker(BlockerConfig.adBlockEnabled, BlockerConfig.analyticTrackBlockEnabled, BlockerConfig.socialTrackBlockEnabled, BlockerConfig.otherTrackBlockEnabled, sourceUrl, requestUrl)) {
                            return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream("".getBytes()));
                        }
                    }
                }
            } catch (Exception e) {
            }

            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
            // Any link navigation marks the page as loaded for find-in-page and printing.
            pageLoaded = true;

            if (forceHttp && !Strings.isNullOrEmpty(str))
                str = str.replaceFirst("http://", "https://");

            if (!isPopup && interceptLinks) {
                if (urlConsumer == null) {
                    // Links whose guessed file type code is 1 are left to the WebView instead of
                    // opening a new fragment.
                    if (BrowserUtils.getFileTypeCode(URLUtil.guessUrl(str)) == 1)
                        return super.shouldOverrideUrlLoading(webView, str);
                    tabManager.navigateTo(newInstance(str, null, true, false), false, null);
                } else {
                    urlConsumer.onNext(str);
                }

                hideProgress();

                // Returning true tells the WebView not to load the link itself, since another
                // fragment or urlConsumer takes it.
                return true;
            }

            startLoading();

            // With do-not-track or the rewrite on, the fragment loads the URL itself and returns
            // true. Returning false would let the WebView load its original URL, without the
            // header or the rewrite.
            if (Prefs.getBoolean("DO_NOT_TRACK_MODE", false)) {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("DNT", "1");
                webView.loadUrl(str, headers);
                return true;
            } else if (forceHttp) {
                webView.loadUrl(str);
                return true;
            } else
                return super.shouldOverrideUrlLoading(webView, str);
        }
    }

    public final class WebChromeHandler extends WebChromeClient {
        /**
         * Set when the popup prompt first appears. While it is set, further window requests only
         * queue into pendingWindows.
         */
        public boolean popupPromptShown;

        @Override
        public final void onReceivedTitle(WebView webView, String str) {
            super.onReceivedTitle(webView, str);

            if (titleView != null)
                titleView.setText(str);

            // Along with the title view, tabManager receives the new title. A private tab records
            // no history entry, and neither does a page with no URL.
            tabManager.loadUrl(str);
            // The history screen lists what normal tabs visit; private tabs leave no trace.
            if (!incognito && !TextUtils.isEmpty(webView.getUrl()))
                BrowserDatabase.getInstance().insertHistory(new BrowserHistoryItem(webView.getUrl(), str));
        }

        @Override
        public final void onProgressChanged(WebView view, int i) {
            pageLoaded = true;

            // Progress runs from 0 to 100, and at 100 the bar is reset. Above 35 the shimmer stops
            // and the WebView is shown even when the bar is inactive; for example, a value of 40
            // reveals the page.
            if (isLoading) {
                progressBar.setProgress(i);
                if (i == 100) {
                    hideProgress();
                }
            }

            if (i > 35) {
                shimmerView.stop();
                webView.setVisibility(View.VISIBLE);
            }

            super.onProgressChanged(view, i);
        }

        @Override
        public final boolean onCreateWindow(WebView webView, boolean z, boolean z2, Message message) {
            // The Message is queued first, so it is kept even on the early return while a prompt
            // is pending.
            pendingWindows.add(message);

            if (popupPromptShown)
                return true;

            SiteConfig siteConfig = SiteConfig.find(BrowserUtils.getUrlHost(originUrl));

            // The first popup from an unknown host creates a config with both constructor flags
            // true, stores it, and keeps the returned id on it.
            if (siteConfig == null) {
                siteConfig = new SiteConfig(BrowserUtils.getUrlHost(originUrl), true, true);
                siteConfig.id = BrowserDatabase.dao().insertSite(siteConfig);
            }

            // The prompt appears only when the global popup preference (on by default) and the
            // site's popupBlock are both true. The Allow and Block buttons answer through
            // popupDecision; otherwise queued windows open at once.
            if (Prefs.getBoolean("POPUP_BLOCK_MODE", true) && siteConfig.popupBlock) {
                popupPromptShown = true;
                AppCompatActivity activity = hostActivity;
                String origin = originUrl;
                k1.CloseTabCallback popupDecision = new k1.CloseTabCallback(this);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                builder.setTitle(R.string.popup_blocking);
                String message2 = String.format(activity.getString(R.string.popup_block_message), origin);
                builder.setMessage(message2);
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.allow, new PopupDialogClickListener(popupDecision, 1));
                builder.setNegativeButton(R.string.block, new DisableFlagClickListener(popupDecision));
                DialogFragment dialogFragment = ConfirmDialogFragment.newInstance(builder);
                dialogFragment.setCancelable(false);
                dialogFragment.show(activity.getSupportFragmentManager(), null);
            } else {
                flushPendingWindows();
            }

            // Returning true tells the WebView that a window will be supplied through the Message,
            // even while it stays queued.
            return true;
        }

        public final void flushPendingWindows() {
            // Each queued Message goes to tabManager with a new popup fragment that has swipe-back
            // on and no URL. The list is then emptied, so no Message is sent twice.
            for (Message dest : pendingWindows)
                tabManager.navigateTo(newInstance(null, null, true, true), false, dest);
            pendingWindows.clear();
        }

        @Override
        public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // Stored so that onPause can end fullscreen; the listener receives the view to
            // display.
            customViewCallback = callback;
            if (fullscreenListener != null)
                fullscreenListener.onShowCustomView(view);

            super.onShowCustomView(view, callback);
        }

        @Override
        public final void onHideCustomView() {
            customViewCallback = null;
            if (fullscreenListener != null)
                fullscreenListener.hideCustomView();
            super.onHideCustomView();
        }

        @Override
        public final void onPermissionRequest(PermissionRequest permissionRequest) {
            // Only one camera and microphone prompt exists at a time, under the "permission" tag.
            // A request arriving while one is shown, or after detach, returns without showing a
            // prompt.
            if (BrowserUtils.isFragmentDetached(WebViewFragment.this))
                return;

            if (BrowserUtils.hasFragmentWithTag(WebViewFragment.this, "permission"))
                return;

            CameraMicFragment dialog = new CameraMicFragment();

            String[] resources = permissionRequest.getResources();
            String host = permissionRequest.getOrigin().getHost();
            // PermissionGrant answers the request from the dialog's choice, granting all requested
            // resources or denying them.
            PermissionGrant grant = new PermissionGrant(permissionRequest);
            dialog.resources = resources;
            dialog.host = host;
            dialog.listener = grant;

            dialog.show(getChildFragmentManager(), "permission");
        }

        @Override
        public final void onPermissionRequestCanceled(PermissionRequest permissionRequest) {
            Fragment fragment = WebViewFragment.this;
            try {
                // Cancellation closes any open prompt and then denies the request; a failure to
                // find or dismiss the prompt is ignored.
                DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("permission");
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
            }
            permissionRequest.deny();
            super.onPermissionRequestCanceled(permissionRequest);
        }

        @Override
        public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (BrowserUtils.isFragmentDetached(WebViewFragment.this))
                return;

            // Location prompts are likewise limited to one at a time under the "location" tag, and
            // none is shown after detach.
            if (BrowserUtils.hasFragmentWithTag(WebViewFragment.this, "location"))
                return;

            LocationPermissionFragment prompt = new LocationPermissionFragment();
            // GeolocationGrant replies for this origin once the prompt reports the user's choice.
            GeolocationGrant grant = new GeolocationGrant(callback, origin);
            prompt.origin = origin;
            prompt.listener = grant;
            prompt.show(getChildFragmentManager(), "location");
        }

        @Override
        public final void onGeolocationPermissionsHidePrompt() {
            Fragment fragment = WebViewFragment.this;

            try {
                // When the WebView withdraws the request, any open location prompt is dismissed;
                // errors doing so are ignored.
                DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("location");
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
            }

            super.onGeolocationPermissionsHidePrompt();
        }
    }
}
