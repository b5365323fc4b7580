package app.browser.util;

/**
 * Mutable box that lets several holders of one reference share a boolean.
 */
public final class BooleanHolder {
  public boolean value;

  public BooleanHolder(boolean initial) {
    this.value = initial;
  }
}
