/** Stand-in for Glide's DiskCacheStrategy under a second name: e3.DiskCacheStrategy, the app's (the stand-in keeps no disk cache). */
package engine;

public final class CacheMode extends e3.DiskCacheStrategy {
    public static final CacheMode NONE = new CacheMode();
}
