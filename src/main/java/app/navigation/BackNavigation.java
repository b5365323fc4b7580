/*
 * Declares the one callback that each implementing screen defines for itself.
 */
package app.navigation;

/**
 * A screen with its own back step, called by its close button.
 */
public interface BackNavigation {
    void navigateBack();
}
