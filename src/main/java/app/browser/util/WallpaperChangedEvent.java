/*
 * A single mutable int whose starting value comes from the constructor.
 */
package app.browser.util;

/**
 * Mutable box that lets several holders of one reference share an int.
 */
public final class WallpaperChangedEvent {
  public int value;

  public WallpaperChangedEvent(int value) {
    this.value = value;
  }
}
