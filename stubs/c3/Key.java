/** Stand-in for Glide's Key: identifies a request's signature. */
package c3;

/**
 * Glide's Key also declares updateDiskCacheKey; this one declares nothing.
 */
public interface Key {
}
