/** Stand-in for Glide's RequestManager: starts request builders carrying its default options. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class RequestManager {
    /** DECODE_TYPE_BITMAP: options that decode to a Bitmap, locked. */
    public static final u3.BaseRequestOptions B = new u3.RequestOptions().decode(Bitmap.class).lock();

    public final Glide r;
    public final Context s;
    /** The default options every new builder starts from. */
    u3.RequestOptions defaults;

    public RequestManager(Glide glide, r3.ApplicationLifecycle lifecycle, r3.RequestManagerTreeNode treeNode, Context context) {
        r = glide;
        s = context;
        setRequestOptions(new u3.RequestOptions());
    }

    /** as(resourceClass) */
    public RequestBuilder k(Class resourceClass) {
        return new RequestBuilder(r, this, resourceClass, s);
    }

    public RequestBuilder asDrawable() {
        return k(Drawable.class);
    }

    public RequestBuilder asBitmap() {
        return k(Bitmap.class).x_4(B);
    }

    /** clear(target): the target lets go of its resource, and a bitmap goes back to the pool. */
    public void clear(target.LoadTarget target) {
        // Glide's clear also cancels the target's running request; here a load still in flight
        // later sets its bitmap and calls onLoaded.
        Object resource = target.resource;
        target.resource = null;
        target.onCleared(null);
        if (resource instanceof Bitmap) r.r.put((Bitmap) resource);
    }

    /** setRequestOptions(): kept as a copy, so later changes to the given options don't leak in. */
    public void setRequestOptions(u3.RequestOptions options) {
        defaults = (u3.RequestOptions) options.c_4();
    }
}
