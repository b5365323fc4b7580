/*
 * Holds option values keyed by Option and feeds them into a MessageDigest, which lets the whole
 * set serve as a Key. Lookups fall back to each option's default. Equality and hashing follow the
 * backing map, so two sets holding the same entries are interchangeable.
 */
package app.core;

import app.util.CachingArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {

    public final CachingArrayMap<Option<?>, Object> values = new CachingArrayMap<>();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Entries are fed in the map's index order, from 0 to count - 1. Each entry's update is
        // delegated to the updater of its own Option.
        for (int i = 0; i < this.values.count; i++) {
            Option option = (Option) this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            Option.Updater updater = option.updater;
            // The key's bytes are encoded once with Key.CHARSET and cached on the Option, so later
            // digests reuse them.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            updater.update(option.keyBytes, value, messageDigest);
        }
    }

    public final <T> T get(Option<T> option) {
        // A key stored with a null value returns null, not the default; only an absent key yields
        // defaultValue.
        return this.values.containsKey(option)
                ? (T) this.values.getOrDefault(option, null)
                : option.defaultValue;
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }

    public final void putAll(Options other) {
        this.values.putAllFrom(other.values);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Options) {
            Options that = (Options) other;
            return this.values.equals(that.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }
}
