/** Stand-in for Glide's Glide instance (obfuscated name): holds the application context loads decode against. */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

public class c_2 {
    /** The GlideContext: a wrapper of the application context. */
    public final ContextWrapper t;
    /** The bitmap pool, an eighth of the heap: animation frames are decoded into its bitmaps. */
    public final pool.BitmapCache r = new pool.LruBitmapPool(Runtime.getRuntime().maxMemory() / 8);

    c_2(Context context) {
        t = new ContextWrapper(context.getApplicationContext());
    }
}
