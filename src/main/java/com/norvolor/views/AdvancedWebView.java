package com.norvolor.views;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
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
    private BooleanCallback helper;

    public AdvancedWebView(Context context) {
        super(context);
        setDownloadListener(new DownloadStarter(this));
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDownloadListener(new DownloadStarter(this));
    }

    /** Asks for the desktop version of pages: a desktop user agent and the page's full width. */
    public void setDesktopMode(boolean enabled) {
        WebSettings settings = getSettings();
        String mobile = WebSettings.getDefaultUserAgent(getContext());
        settings.setUserAgentString(enabled ? mobile.replace("Mobile ", "").replaceFirst("\\(Linux; Android [^)]*\\)", "(X11; Linux x86_64)") : null);
        settings.setUseWideViewPort(enabled);
        settings.setLoadWithOverviewMode(enabled);
    }

    public void setGeolocationEnabled(boolean enabled) {
        getSettings().setGeolocationEnabled(enabled);
    }

    /** The helper is told, on each sideways scroll, whether the page has reached its edge. */
    public void setHelper(BooleanCallback helper) {
        this.helper = helper;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (helper != null) helper.onToggle(clampedX);
    }

    /** What the page's host implements; downloads reach it through DownloadStarter. */
    public interface Listener {
    }
}
