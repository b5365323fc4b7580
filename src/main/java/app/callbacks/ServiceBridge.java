/*
 * Host contract through which callers query a BrowserSetting mode, open a search with a
 * SearchAction listener, load URLs, switch desktop mode, pulse the tabs button, and close,
 * navigate or report destroyed pages.
 */
package app.callbacks;

import android.os.Bundle;
import android.os.Message;

import app.browser.TrackedFragment;
import app.model.SearchAction;
import app.model.BrowserSetting;

public interface ServiceBridge {
    boolean isModeOn(BrowserSetting request);

    void openSearch(int code, String description, SearchAction listener);

    void closePage(r4.SupportFragment search);

    void pulseTabsButton();

    void onPageDestroyed(TrackedFragment fragment, Bundle bundle);

    void loadUrl(String url);

    void setDesktopMode(boolean loading);

    void navigateTo(r4.SupportFragment search, boolean forward, Message resultMsg);
}
