/** Stand-in for Glide's entry point: one Glide per process, and a request manager for each caller. */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

public class Glide {
    /** The GlideContext: a wrapper of the application context. */
    public final ContextWrapper t;
    /** The bitmap pool, an eighth of the heap: animation frames are decoded into its bitmaps. */
    public final pools.BitmapPool r = new pool.LruBitmapPool(Runtime.getRuntime().maxMemory() / 8);

    /**
     * The app's generated request manager (GlideRequests). Glide's annotation processor would write a
     * factory that builds it; the stand-in finds it by name, as Glide finds its generated module.
     */
    static final String APP_REQUESTS = "app.browser.util.AppRequestManager";

    static Glide glide;

    Glide(Context context) {
        t = new ContextWrapper(context.getApplicationContext());
    }

    /** with(context): a request manager whose requests load for that context. */
    public static synchronized RequestManager with(Context context) {
        if (glide == null) glide = new Glide(context);
        try {
            // This builds a new request manager on every call, while Glide keeps one per
            // application, activity or fragment, bound to its lifecycle.
            return (RequestManager) Class.forName(APP_REQUESTS)
                    .getConstructor(Glide.class, r3.ApplicationLifecycle.class, r3.RequestManagerTreeNode.class, Context.class)
                    .newInstance(glide, new r3.ApplicationLifecycle(), new r3.RequestManagerTreeNode(), context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

}
