/**
 * Stand-in for two classes R8 merged under one obfuscated name: Guava's Futures (static r =
 * immediateFuture) and an image-decoding options object that is built with new f().
 */
package com.bumptech.glide;

import app.mediation.SettableResult;

public final class f {
    /** A future already completed with value. */
    public static SettableResult r(Object value) {
        SettableResult future = new SettableResult();
        future.set(value);
        return future;
    }
}
