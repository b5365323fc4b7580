/** Stand-in for Glide's Resource: a loaded value with its class and byte size, released by recycle(). */
package app.engine;

public interface Resource<T> {
    Class<T> getResourceClass();

    /** The same value on every call unless the resource says otherwise. */
    T get();

    /** Bytes the value holds, for cache accounting. */
    int getSize();

    /** Gives the value back (to a pool, or stops it); the resource is not used after. */
    void recycle();
}
