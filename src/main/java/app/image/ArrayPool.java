package app.image;

/** Glide's ArrayPool under this package's name: the decode context's pool is an app.pool.ArrayPool. */
public interface ArrayPool extends app.pool.ArrayPool {
}
