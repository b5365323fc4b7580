/*
 * Wraps WebView for the browser's pages. Both constructors send downloads to DownloadStarter.
 * setWebChromeClient puts a client of this class in front of the page's client; it passes the
 * listed calls through and answers file inputs itself through fragment and requestCode, so both
 * must be set before a page opens a picker. setDesktopMode rewrites the default user agent and
 * viewport settings. onOverScrolled tells the registered helper whether a horizontal scroll hit
 * the page's edge.
 */
package com.norvolor.views;

import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.callbacks.BooleanCallback;
import app.webview.DownloadStarter;

/**
 * The page view (the design of the Android-AdvancedWebView library): a WebView whose downloads go
 * to its listener through {@link DownloadStarter}, with a desktop mode, and which tells a helper
 * whether a sideways swipe may move the pager around it instead of the page.
 */
public class AdvancedWebView extends WebView {
    /** Read by DownloadStarter only to load this class. */
    public static int mode;
    /** The fragment showing the page; it takes downloads. */
    public Listener listener;
    public Fragment fragment;
    /** Request code of the file picker, whose result the fragment hands to the upload callbacks. */
    public int requestCode;
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessages;
    private BooleanCallback overScrollListener;

    public AdvancedWebView(Context context) {
        super(context);
        // Both constructors install the same download listener, so downloads work whichever way
        // the view is created.
        setDownloadListener(new DownloadStarter(this));
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDownloadListener(new DownloadStarter(this));
    }

    /** Asks for the desktop version of pages: a desktop user agent and the page's full width. */
    public void setDesktopMode(boolean enabled) {
        WebSettings settings = getSettings();
        // The default agent is read each time, not the current one, so turning desktop mode on
        // twice does not strip it twice.
        String mobile = WebSettings.getDefaultUserAgent(getContext());
        // For example, "Mozilla/5.0 (Linux; Android X; Y) ... Mobile Safari/..." becomes
        // "Mozilla/5.0 (X11; Linux x86_64) ... Safari/...". null brings back WebView's default
        // agent.
        settings.setUserAgentString(enabled ? mobile.replace("Mobile ", "").replaceFirst("\\(Linux; Android [^)]*\\)", "(X11; Linux x86_64)") : null);
        // A wide viewport lays the page out at desktop width, and overview mode zooms out to fit
        // it on screen.
        settings.setUseWideViewPort(enabled);
        settings.setLoadWithOverviewMode(enabled);
    }

    /**
     * Puts the page's chrome client behind one of this view's own, as the library does, so that the
     * page's file input opens the picker: {@link #fragment} starts it under {@link #requestCode} and
     * hands the answer to {@link #uploadMessages}. The calls the page's client overrides go on to it.
     */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Only the methods listed below reach the page's client; others such as JavaScript dialogs
        // get WebChromeClient's defaults. client must not be null, because every passed-through
        // call uses it.
        super.setWebChromeClient(new WebChromeClient() {
            @Override public void onReceivedTitle(WebView view, String title) { client.onReceivedTitle(view, title); }
            @Override public void onProgressChanged(WebView view, int progress) { client.onProgressChanged(view, progress); }
            @Override public boolean onCreateWindow(WebView view, boolean dialog, boolean user, Message message) { return client.onCreateWindow(view, dialog, user, message); }
            @Override public void onShowCustomView(View view, CustomViewCallback callback) { client.onShowCustomView(view, callback); }
            @Override public void onHideCustomView() { client.onHideCustomView(); }
            @Override public void onPermissionRequest(PermissionRequest request) { client.onPermissionRequest(request); }
            @Override public void onPermissionRequestCanceled(PermissionRequest request) { client.onPermissionRequestCanceled(request); }
            @Override public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) { client.onGeolocationPermissionsShowPrompt(origin, callback); }
            @Override public void onGeolocationPermissionsHidePrompt() { client.onGeolocationPermissionsHidePrompt(); }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // The callback is kept so the fragment can hand it the picked URIs when the picker
                // returns.
                uploadMessages = callback;
                // createIntent builds a picker intent from the input's accept types; the result
                // comes back to the fragment under requestCode.
                fragment.startActivityForResult(params.createIntent(), requestCode);
                // Returning true tells WebView that the callback will be answered later.
                return true;
            }
        });
    }

    public void setGeolocationEnabled(boolean enabled) {
        // A page's location request also reaches the page's client through
        // onGeolocationPermissionsShowPrompt above.
        getSettings().setGeolocationEnabled(enabled);
    }

    /** The helper is told, on each sideways scroll, whether the page has reached its edge. */
    public void setOverScrollListener(BooleanCallback helper) {
        this.overScrollListener = helper;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // clampedX is true only when the horizontal scroll has stopped at the page's left or right
        // edge. The helper is called on every overscroll, vertical ones included.
        if (overScrollListener != null) overScrollListener.onToggle(clampedX);
    }

    /** What the page's host implements; downloads reach it through DownloadStarter. */
    public interface Listener {
    }
}
