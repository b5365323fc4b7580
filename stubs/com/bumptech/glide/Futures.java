/**
 * Stand-in for two classes merged under one name: Guava's Futures (immediateFuture), and Glide's
 * FileService, which the decode context only keeps (new Futures()).
 */
package com.bumptech.glide;

import app.mediation.SettableFuture;

public class Futures {
    /** A future already completed with value. */
    public static SettableFuture immediateFuture(Object value) {
        SettableFuture future = new SettableFuture();
        future.set(value);
        return future;
    }
}
