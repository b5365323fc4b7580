/*
 * Contract for cache-key parts that write the bytes identifying them into a shared MessageDigest.
 */
package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Something that feeds a cache-key digest (Glide's Key). It is a c3.Key, the app's key, so options
 * and transformations pass as signatures too.
 */
public interface Key extends c3.Key {
    /** The charset keys encode their strings in, so equal keys digest to equal bytes. */
    Charset CHARSET = StandardCharsets.UTF_8;

    /**
     * Changes the given digest in place and returns nothing.
     */
    void updateDigest(MessageDigest messageDigest);
}
