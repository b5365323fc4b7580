/*
 * Produces a value through load, which may throw IOException; BlockerInitializer implements it.
 */
package app.browser.util;

import java.io.IOException;

public interface IoSupplier<T> {
  T load() throws IOException;
}
