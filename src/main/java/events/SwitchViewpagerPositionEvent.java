/*
 * Carries one page index from the sender to the tab list; the value is fixed at construction.
 */
package events;

/**
 * Bus event asking the tab list to show the page at position (0 normal tabs, 1 private tabs).
 */
public final class SwitchViewpagerPositionEvent {
    public final int position;

    public SwitchViewpagerPositionEvent(int position) {
        this.position = position;
    }
}
