/** Stand-in for Glide's DiskCacheStrategy: the stand-in keeps no disk cache. */
package e3;

public class DiskCacheStrategy {
}
