/** Stand-in for Glide's entry point: one Glide per process, and a request manager for each caller. */
package com.bumptech.glide;

import android.content.Context;

public class Glide extends c_2 {
    /**
     * The app's generated request manager (GlideRequests). Glide's annotation processor would write a
     * factory that builds it; the stand-in finds it by name, as Glide finds its generated module.
     */
    static final String APP_REQUESTS = "app.browser.util.AppRequestManager";

    static Glide glide;

    Glide(Context context) {
        super(context);
    }

    /** with(context): a request manager whose requests load for that context. */
    public static synchronized RequestManager with(Context context) {
        if (glide == null) glide = new Glide(context);
        try {
            return (RequestManager) Class.forName(APP_REQUESTS)
                    .getConstructor(c_2.class, r3.h_2.class, r3.m_2.class, Context.class)
                    .newInstance(glide, new r3.h_2(), new r3.m_2(), context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** with(context) under its obfuscated name. */
    public static RequestManager e(Context context) {
        return with(context);
    }
}
