/*
 * Holds fixed engine data plus one read-write preference per engine; isEnabled and setEnabled
 * share the key that prefKey builds from the search type and the name.
 */
package app.model;

import app.browser.util.BrowserUtils;
import app.browser.util.Prefs;

/**
 * A search engine or home shortcut site: its name, its URL (a format with one %s for the query),
 * the search type it serves and its icon. The one model of the app for this (callers also named it
 * SearchEngineEntry, SearchEngineItem, ShortcutItem and Site). Whether it takes part in group search
 * is kept in the preferences, so the choice made on the toggle screen reaches the result pages.
 */
public final class SearchEngine {
    public final String name;
    public final String urlFormat;
    public final SearchType category;
    public final int iconRes;

    public SearchEngine(String name, String urlFormat, SearchType category, int iconRes) {
        this.name = name;
        this.urlFormat = urlFormat;
        this.category = category;
        this.iconRes = iconRes;
    }

    /** Host of the engine's URL, e.g. "www.google.com". */
    public final String domain() {
        return BrowserUtils.getUrlHost(urlFormat);
    }

    public final boolean isEnabled() {
        // Defaults to true, so an engine that was never toggled counts as enabled.
        return Prefs.getBoolean(prefKey(), true);
    }

    public final void setEnabled(boolean enabled) {
        // Writes under the same key that isEnabled reads, so the next isEnabled call sees the
        // change.
        Prefs.putBoolean2(prefKey(), enabled);
    }

    /** One key per engine within its search type, e.g. "ENGINE_VIDEOS_Youtube". */
    private String prefKey() {
        // Renaming the engine or its SearchType constant changes the key, so the stored choice is
        // lost and the default of true applies again.
        return "ENGINE_" + category.name() + "_" + name;
    }
}
