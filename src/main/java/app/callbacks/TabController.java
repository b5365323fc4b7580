package app.callbacks;

import app.web.WebEngine;

/**
 * Handle has no members, so callers can only hold it and pass it back.
 */
public interface TabController {
    Handle openSession();

    void attachView(WebEngine engine, boolean background, boolean incognito);

    void reset();

    interface Handle {
    }
}
