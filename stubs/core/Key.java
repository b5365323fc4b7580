/** Stand-in for Glide's Key under the name its signatures use: app.core.Key, with the digest under updateDiskCacheKey. */
package core;

import java.security.MessageDigest;

public interface Key extends app.core.Key {
    void updateDiskCacheKey(MessageDigest messageDigest);

    @Override
    default void updateDigest(MessageDigest messageDigest) {
        updateDiskCacheKey(messageDigest);
    }
}
