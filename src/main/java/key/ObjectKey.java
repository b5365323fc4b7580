/*
 * Wraps a non-null object as a cache key. Its equality and hash come from that object, while its
 * disk-cache key comes from the object's toString text.
 */
package key;

import core.Key;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * Default {@link Key} implementation that uses the hashCode {@link Object#hashCode()}
 * and {@link java.lang.Object#equals(Object)} methods to check
 * the equality between two ObjectKey objects.
 */
public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        // Null is rejected here, so the other methods never dereference a null object.
        this.object = Objects.requireNonNull(object, "Argument must not be null");
    }

    @Override
    public String toString() {
        return "ObjectKey{"
            + "object=" + object
            + '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // If two keys' objects print the same text, they feed identical bytes to the digest, even
        // when equals tells the objects apart.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }
}
