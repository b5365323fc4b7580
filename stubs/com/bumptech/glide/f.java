/**
 * Stand-in for two classes R8 merged under one obfuscated name: Guava's Futures (static r =
 * immediateFuture), and Glide's FileService, which the decode context only keeps (new f()).
 */
package com.bumptech.glide;

import app.mediation.SettableFuture;

public class f {
    /** A future already completed with value. */
    public static SettableFuture r(Object value) {
        SettableFuture future = new SettableFuture();
        future.set(value);
        return future;
    }
}
