/*
 * Callable that reads the boolean preference INTRO_INDEX1 through Prefs, with true as the default,
 * and returns it boxed from call.
 */
package app.browser;

import app.browser.util.Prefs;

import java.util.concurrent.Callable;

/**
 * Reports INTRO_INDEX1, which is true when unset. It holds no state, so one shared instance serves
 * all callers.
 */
public final class SearchHintPendingCheck implements Callable {
  public static final SearchHintPendingCheck INSTANCE;

  @Override
  public final Object call() {
    int DEFAULT_INDEX = HomeFragment.DEFAULT_INDEX;
    return Prefs.getBoolean("INTRO_INDEX1", true);
  }

  static {
    // The single instance is built eagerly when the class loads.
    SearchHintPendingCheck instance = new SearchHintPendingCheck();
    INSTANCE = instance;
  }
}
