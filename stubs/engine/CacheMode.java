/** Stand-in for Glide's DiskCacheStrategy under a second name: e3.m_2, the app's (the stand-in keeps no disk cache). */
package engine;

public final class CacheMode extends e3.m_2 {
    public static final CacheMode NONE = new CacheMode();
}
