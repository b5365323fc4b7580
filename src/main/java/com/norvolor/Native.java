package com.norvolor;

/**
 * The calls into libNorvoLor (loaded by MyApplication): the string table of service addresses,
 * the search engines' results URLs and tabs, and the tracker block lists.
 *
 * <p>The table is read at run time from the text file named by the system property
 * {@code norvolor.strings}, line N holding {@code b(N)}; without the setting every entry is "".
 *
 * <p>The search engines stored in {@code SEARCH_ENGINE_INDEX} are numbered once, in the library
 * (ENGINES in src/main/c), each with a results URL template from the table. A screen that lists
 * them (SearchEngineActivity) asks {@link #c} for engines 0, 1, 2 ... until it gives "" and shows
 * each URL's host, so no second list exists.
 */
public final class Native {

    /** Line {@code i} of the string table, or "" when the table or the line is missing. */
    public static native String b(int i);

    /**
     * The results URL of search engine {@code engine} for {@code query} (URL-encoded into the
     * engine's template), or "" for an engine number outside the list. {@code n}, the number of
     * result tabs already shown, does not change the answer.
     */
    public static native String c(int engine, String query, int n);

    /**
     * The result tabs of search engine {@code engine} for {@code query}, a JSON array
     * {@code [{"key": title, "value": URL}, ...]} whose first tab, "All", is {@link #c}'s URL;
     * "" for an empty query or when a template is missing. {@code n} is as in {@link #c}.
     */
    public static native String a(int engine, String query, int n);

    /**
     * True when the host of {@code requestUrl}, or a parent domain of it, is in a loaded list of a
     * type whose flag is set (ad 0, analytic 1, social 2, other 3). {@code pageUrl} does not
     * change the answer. Safe on several WebView threads at once.
     */
    public static native boolean isTracker(boolean ad, boolean analytic, boolean social, boolean other,
                                           String pageUrl, String requestUrl);

    /**
     * Loads the host list file at {@code path} (one host a line) as tracker type 0..3, replacing
     * an earlier list of that type.
     */
    public static native void initializeTrackerType(int type, String path);

    /** Frees the list of tracker type 0..3, so that type blocks nothing. */
    public static native void releaseTrackerType(int type);
}
