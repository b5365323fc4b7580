package app.callbacks;

import android.os.Bundle;
import android.os.Message;

import app.browser.TrackedFragment;
import app.model.SearchAction;
import app.model.BrowserSetting;

/**
 * Eight methods and no defaults, so every implementation must provide each hook.
 */
public interface ServiceBridge {
    boolean shouldIntercept(BrowserSetting request);

    void handleError(int code, String description, SearchAction listener);

    void notifyFinished(r4.SupportFragment search);

    void reload();

    void restoreState(TrackedFragment fragment, Bundle bundle);

    void loadUrl(String url);

    void setLoading(boolean loading);

    void sendResult(r4.SupportFragment search, boolean forward, Message resultMsg);
}
