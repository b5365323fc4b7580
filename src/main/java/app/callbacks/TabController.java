package app.callbacks;

import state.VisibilityState;

/**
 * Handle has no members, so callers can only hold it and pass it back.
 */
public interface TabController {
    Handle openSession();

    void attachView(VisibilityState engine, boolean background, boolean incognito);

    void reset();

    interface Handle {
    }
}
