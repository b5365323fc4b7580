/*
 * One class serving several callback roles, each reading target as a different type: a pager
 * transform that switches between the normal and private bars, a lazy-value handler that wires an
 * analytics bridge into crash breadcrumbs, a consumer whose branch depends on kind, a continuation
 * that copies a task's outcome into a result source, and a runnable that clears tabs. Only accept
 * looks at kind; every other method casts target regardless, so an instance must be used only
 * through the interface that matches its target.
 */
package app.tabs;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.biometric.SafeParcelWriter;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics.AnalyticsProxy;
import app.analytics.AnalyticsReceiver;
import app.breadcrumb.CrumbBuffer;
import app.browser.HomeFragment;
import app.browser.TabsFragment;
import app.browser.util.BrowserUtils;
import app.callbacks.ValueConsumer;
import app.common.Threads;
import app.connector.AnalyticsBridge;
import app.eventlog.LoggerAdapter;
import app.handlers.CrumbListener;
import app.indicator.IndicatorStyle;
import app.inject.LazyValue;
import app.inject.ValueSource;
import app.logging.OriginLogger;
import pa.Consumer;
import pa.Action;
import app.tasks.PendingResult;
import app.tasks.ResultContinuation;
import app.tasks.ResultSource;
import app.webview.AnimatedIndicatorView;

import databinding.FragmentTabListBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class CallbackTask implements ViewPager2.PageTransformer, Consumer, Action, LazyValue.ReadyHandler, ResultContinuation {
    /**
     * Each method casts this to a different class; a mismatch throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public CallbackTask(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    /** Kind 0, the tab list's pager: the bars of the page in front show, the private ones on page 1. */
    @Override
    public final void transformPage(View page, float position) {
        FragmentTabListBinding binding = ((TabListFragment) this.target).binding;
        // The bars follow the pager's current item, not the page or position passed in, so every
        // transformed page applies the same state.
        boolean incognito = binding.viewPager.getCurrentItem() == 1;
        binding.topBar.setVisibility(incognito ? View.GONE : View.VISIBLE);
        binding.bottomBar.setVisibility(incognito ? View.GONE : View.VISIBLE);
        binding.topBarIncognito.setVisibility(incognito ? View.VISIBLE : View.GONE);
        binding.bottomBarIncognito.setVisibility(incognito ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onReady(ValueSource source) {
        AnalyticsProxy proxy = (AnalyticsProxy) this.target;
        Objects.requireNonNull(proxy);
        SafeParcelWriter logger = SafeParcelWriter.DEFAULT_LOGGER;
        logger.d("AnalyticsConnector now available.");
        AnalyticsBridge bridge = (AnalyticsBridge) source.get();
        OriginLogger originLogger = new OriginLogger(bridge);
        AnalyticsReceiver receiver = new AnalyticsReceiver();
        // The clx origin is tried first; a null registration means it was refused.
        AnalyticsBridge.Registration registration = bridge.registerListener("clx", receiver);
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            // Falls back to the crash origin; success there only adds a warning log.
            registration = bridge.registerListener("crash", receiver);
            if (registration != null) Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
        }
        // If neither origin registered, no breadcrumb buffer or event logger is installed on the
        // proxy or the receiver.
        if (registration != null) {
            logger.d("Registered Firebase Analytics listener.");
            CrumbBuffer buffer = new CrumbBuffer(7);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            LoggerAdapter eventLogger = new LoggerAdapter(originLogger);
            // Pending listeners are moved onto the new buffer, and the receiver and the proxy get
            // the same buffer and logger inside one lock on the proxy, so other code that locks
            // the proxy sees none of these changes or all of them.
            synchronized (proxy) {
                Iterator<CrumbListener> it = ((ArrayList<CrumbListener>) proxy.pendingListeners).iterator();
                while (it.hasNext()) buffer.register(it.next());

                receiver.breadcrumbs = buffer;
                receiver.eventLogger = eventLogger;
                proxy.breadcrumbs = buffer;
                proxy.eventLogger = eventLogger;
            }
        } else logger.w("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override
    public final void accept(Object obj) {
        // Kind 1 shows an overlay on a HomeFragment; any other kind treats target as
        // ValueConsumer.
        switch (this.kind) {
            // Flash overlay: an indicator anchored to the home fragment's search layout, drawn
            // over the whole window.
            case 1:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Boolean bool = (Boolean) obj;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                View view = BrowserUtils.inflateLayout(homeFragment.getContext(), com.norvolor.R.layout.layout_how_to_search);
                Context context = homeFragment.getContext();
                AnimatedIndicatorView flashIconView = new AnimatedIndicatorView(context, homeFragment.binding.searchLayout, view);
                flashIconView.horizontalMode = 2;
                flashIconView.verticalMode = 2;
                float density = context.getResources().getDisplayMetrics().density;
                flashIconView.style = IndicatorStyle.DEFAULT;
                // The corner radius is 5 dp in pixels; at a density of 2.0 that is 10 px.
                flashIconView.cornerRadius = density * 5.0f;
                // The overlay fills the window's decor view.
                flashIconView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The view's context must be an Activity for the decor view lookup below to cast.
                flashIconView.setClickable(false);
                ((ViewGroup) ((Activity) flashIconView.getContext()).getWindow().getDecorView()).addView(flashIconView);
                // Fades in over 400 ms, and setFillAfter keeps it fully opaque once the fade ends.
                final AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(400L);
                alphaAnimation.setFillAfter(true);
                flashIconView.startAnimation(alphaAnimation);
                return;
            default:
                ValueConsumer callback = (ValueConsumer) this.target;
                Long value = (Long) obj;
                // The callback always gets true, whatever Long arrives.
                callback.onValue(Boolean.TRUE);
                return;
        }
    }

    @Override
    public final Object then(PendingResult result) {
        ResultSource resultSource = (ResultSource) this.target;
        ExecutorService executorService = Threads.EXECUTOR;
        // On success the task's result is passed on; on failure its error, which must be non-null,
        // is passed on.
        if (result.succeeded()) resultSource.setResult(result.result());
        else {
            Exception exception = result.error();
            Objects.requireNonNull(exception);
            resultSource.setError(exception);
        }
        // The continuation's own value is always null.
        return null;
    }

    @Override
    public final void run() {
        TabsFragment tabsFragment = (TabsFragment) this.target;
        int noIndex = TabsFragment.NO_INDEX;
        tabsFragment.clearTabs(true);
    }
}
