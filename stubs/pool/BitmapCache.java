/** Stand-in for Glide's BitmapPool under a second name: pools.BitmapPool, so either passes for the other. */
package pool;

public interface BitmapCache extends pools.BitmapPool {
}
