/*
 * Single source that succeeds with one pair labelled "All" holding the stored message when the
 * network is up, and otherwise fails with the stored error.
 */
package app.search;

import app.browser.util.BrowserUtils;
import app.model.DataWrapper;
import app.model.KeyValue;

import java.util.Collections;

import io.reactivex.rxjava3.core.SingleObserver;
import ma.SingleSource;

public final class ResultFallback implements SingleSource {
    public final String message;
    public final Throwable error;

    public ResultFallback(String message, Throwable error) {
        this.message = message;
        this.error = error;
    }

    @Override
    public final void a(SingleObserver emitter) {
        String message = this.message;
        Throwable th = this.error;
        if (!BrowserUtils.isNetworkConnected()) {
            emitter.onError(th);
            return;
        }
        // The list is immutable; for example, message m gives the one-element list [("All", m)].
        emitter.onSuccess(new DataWrapper<>(Collections.singletonList(new KeyValue<>("All", message))));
    }
}
