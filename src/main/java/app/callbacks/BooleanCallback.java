/*
 * Callback contract that delivers a single boolean value through onToggle.
 */
package app.callbacks;

public interface BooleanCallback {
    void onToggle(boolean value);
}
