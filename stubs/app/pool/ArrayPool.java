/** Stand-in for Glide's ArrayPool: lends arrays (e.g. header buffers) so that reads don't allocate each time. */
package app.pool;

public interface ArrayPool {
    /** An array of the class with at least size elements. */
    <T> T get(int size, Class<T> arrayClass);

    /** Takes an array back for a later get(). */
    <T> void put(T array);
}
