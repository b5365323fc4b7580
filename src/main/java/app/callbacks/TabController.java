/*
 * Contract that exposes a tabs Handle, tab-list updates with two flags, and opening settings.
 */
package app.callbacks;

import state.VisibilityState;

public interface TabController {
    Handle getTabsHandle();

    void updateTabList(VisibilityState engine, boolean background, boolean incognito);

    void openSettings();

    interface Handle {
    }
}
