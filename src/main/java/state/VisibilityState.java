/*
 * Two commands a caller passes to show the list or to toggle it.
 */
package state;

/**
 * Command for TabController.attachView: show the tab list, or toggle it.
 */
public enum VisibilityState {
    VISIBLE,
    TOGGLE
}
