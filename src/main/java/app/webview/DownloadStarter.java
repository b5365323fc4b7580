/*
 * Starts downloads from the WebView by guessing a file name from the URL, Content-Disposition and
 * MIME type. When neither guess gives a real name, a WebInfoCallback lookup runs on the IO
 * scheduler and its result reaches FileNameCallback on the main thread. Otherwise the fragment set
 * as the view's listener is asked to download right away.
 */
package app.webview;

import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import app.browser.util.BrowserUtils;

import app.ui.MultiCallbackHandler;

import com.norvolor.other.LeakHelper;
import com.norvolor.views.AdvancedWebView;

import mediation.Exceptions;

import app.browser.FileNameCallback;
import app.browser.WebViewFragment;

import app.ui.WebInfoCallback;

import java.util.ArrayList;
import java.util.Objects;


import observers.ConsumerObserver;

import wa.SingleCreate;
import wa.ObserveOnSingleObserver;

import reactive.AsyncSource;
import ma.Scheduler;


public final class DownloadStarter implements DownloadListener {
    public final AdvancedWebView webView;

    public DownloadStarter(AdvancedWebView advancedWebView) {
        this.webView = advancedWebView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        int mode = AdvancedWebView.mode;
        Objects.requireNonNull(this.webView);
        String guessFileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        AdvancedWebView.Listener listener = this.webView.listener;
        // Without a listener the download is dropped silently; any listener that is not a
        // WebViewFragment fails the cast on the next line.
        if (listener != null) {
            WebViewFragment fragment = (WebViewFragment) listener;
            // URLUtil.guessFileName falls back to a .bin extension when the MIME type maps to
            // none, so a .bin result counts as no name. The second try passes only the URL, so the
            // headers no longer decide the name.
            if (TextUtils.isEmpty(guessFileName) || guessFileName.endsWith(".bin")) {
                guessFileName = URLUtil.guessFileName(url, null, null);
                if (TextUtils.isEmpty(guessFileName) || guessFileName.endsWith(".bin")) {
                    // No usable file name from the headers: look it up in the background first
                    FileNameCallback fileNameCallback = new FileNameCallback(fragment, url);
                    ArrayList arrayList = BrowserUtils.invalidFileChars;
                    WebInfoCallback webInfoCallback = new WebInfoCallback(url);
                    // The lookup is subscribed on the IO scheduler, and ObserveOnSingleObserver
                    // hands its result to the observer on the main thread.
                    AsyncSource source = new SingleCreate<>(webInfoCallback).subscribeOn(cb.Schedulers.IO);
                    Scheduler mainScheduler = la.AndroidSchedulers.mainThread();
                    MultiCallbackHandler consumer = new MultiCallbackHandler(fileNameCallback, 0);
                    ConsumerObserver observer = new ConsumerObserver<>(consumer);
                    Objects.requireNonNull(observer, "observer is null");
                    // A NullPointerException from subscribing passes through unchanged. Other
                    // errors that throwIfFatal lets through are wrapped in a new
                    // NullPointerException, with the original kept as its cause.
                    try {
                        source.subscribeActual(new ObserveOnSingleObserver<>(observer, mainScheduler));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(e);
                        throw npe;
                    }
                    // The observer is passed to LeakHelper together with the fragment. Returning
                    // here skips downloadFile, so on this path any download depends on the
                    // callback.
                    LeakHelper.bindDisposables(fragment, observer);
                    return;
                }
            }
            // Reached when a guess gives a non-empty name without the .bin fallback, e.g. a
            // Content-Disposition that names report.pdf.
            fragment.downloadFile(url, guessFileName);
        }
    }
}
