package app.browser.util;

/**
 * Mutable box that lets several holders of one reference share an int.
 */
public final class IntHolder {
  public int value;

  public IntHolder(int value) {
    this.value = value;
  }
}
