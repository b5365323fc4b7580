/*
 * Dispatches by the target and kind given at construction. As a ValueConsumer, kind 0 sets
 * speechStarted on a VoiceSearchBinding's progress view, which lets CallbackConsumer kind 0 switch
 * to RMS bars. Any other kind passes the value on as a String to a wrapped ValueConsumer. accept
 * ignores kind and expects a SearchTabsFragment target.
 */
package app.browser;

import app.callbacks.ValueConsumer;
import app.voice.VoiceSearchBinding;

import com.norvolor.libs.voiceSearch.SpeechProgressView;

public final class CallbackRouter implements ValueConsumer, pa.Consumer {
    public final Object target;
    public final int kind;

    public CallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onValue(final Object argument) {
        switch (kind) {
            case 0:
                final VoiceSearchBinding speechHolder = (VoiceSearchBinding) target;
                speechHolder.speechProgress.speechStarted = true;
                break;
            default:
                final ValueConsumer callback = (ValueConsumer) target;
                final String content = (String) argument;
                if (callback != null) {
                    callback.onValue(content);
                }
        }
    }

    @Override
    public final void accept(final Object value) {
        final SearchTabsFragment fragment = (SearchTabsFragment) target;
        final d5.Pair tab = (d5.Pair) value;
        // Example: a pair whose second is 2 shows page 2; a second of 0 opens first as a URL in a
        // new WebViewFragment.
        if (((Integer) tab.second).intValue() > 0) {
            fragment.binding.viewPager.setCurrentItem((Integer) tab.second);
        } else {
            fragment.tabsPresenter.navigateTo(WebViewFragment.newInstance((String) tab.first, null, true, false), false, null);
        }
    }
}
