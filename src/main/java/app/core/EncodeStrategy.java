/*
 * Three constants that a resource encoder uses to say what it caches.
 */
package app.core;

/** What a resource encoder writes to the disk cache (Glide's EncodeStrategy). */
public enum EncodeStrategy {
    /** The data as it was loaded. */
    SOURCE,
    /** The decoded, transformed resource. */
    TRANSFORMED,
    NONE
}
