/** Stand-in for Glide's Option: a named decode option. */
package c3;

/**
 * Glide's Option carries a key and a default value; this one holds nothing.
 */
public class Option<T> {
}
