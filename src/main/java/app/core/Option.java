/*
 * Names one decode setting together with a default value and an updater that writes the key and a
 * value into a digest. Its identity rests on the key string alone.
 */
package app.core;

import java.security.MessageDigest;

/**
 * A named decode option with a default (Glide's Option). It is a c3.Option, the app's option. Two
 * options with the same key are equal, so Options hold one value per key.
 */
public final class Option<T> extends c3.Option<T> {
    public final String key;
    public final T defaultValue;
    public final Updater<T> updater;
    /** The key in Key.CHARSET, filled in by the first digest. */
    public volatile byte[] keyBytes;

    public Option(String key, T defaultValue, Updater<T> updater) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater;
    }

    @Override
    public boolean equals(Object o) {
        // Example: two options keyed "quality" with different defaults or updaters are still
        // equal.
        return o instanceof Option && key.equals(((Option<?>) o).key);
    }

    @Override
    public int hashCode() {
        // Kept in step with equals, so hash-based maps find an option by its key.
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + key + "'}";
    }

    /** Feeds an option's key bytes and value into a digest. */
    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
