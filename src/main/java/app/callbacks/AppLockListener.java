/*
 * Reports one of two lock outcomes through separate callback methods.
 */
package app.callbacks;

/**
 * Two methods, so a lambda cannot implement it.
 */
public interface AppLockListener {
    void onLockDeclined();

    void onUnlocked();
}
