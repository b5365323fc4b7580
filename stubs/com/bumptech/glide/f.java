/**
 * Stand-in for two classes R8 merged under one obfuscated name: Guava's Futures (static r =
 * immediateFuture), and Glide's FileService, which the decode context only keeps (new f()).
 */
package com.bumptech.glide;

import app.mediation.SettableResult;

public class f {
    /** A future already completed with value. */
    public static SettableResult r(Object value) {
        SettableResult future = new SettableResult();
        future.set(value);
        return future;
    }
}
