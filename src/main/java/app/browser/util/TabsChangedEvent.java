/*
 * A single mutable boolean whose starting value comes from the constructor.
 */
package app.browser.util;

/**
 * Mutable box that lets several holders of one reference share a boolean.
 */
public final class TabsChangedEvent {
  public boolean value;

  public TabsChangedEvent(boolean initial) {
    this.value = initial;
  }
}
