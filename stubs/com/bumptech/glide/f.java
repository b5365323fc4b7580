/**
 * Stand-in for two classes R8 merged under one obfuscated name: Guava's Futures (static r =
 * immediateFuture), and Glide's FileService, which the decode context only keeps (new f()).
 */
package com.bumptech.glide;

import app.mediation.cw1;

public class f {
    /** A future already completed with value. */
    public static cw1 r(Object value) {
        cw1 future = new cw1();
        future.set(value);
        return future;
    }
}
