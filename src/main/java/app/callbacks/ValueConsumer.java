/*
 * Delivers one value of any chosen type to its implementer.
 */
package app.callbacks;

/**
 * Generic single-method callback that a lambda can implement for any type argument.
 */
public interface ValueConsumer<T> {
    void onValue(T value);
}
