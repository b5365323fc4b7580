/*
 * Row object for a stored tab, whose fields the database layer reads and writes directly;
 * deleteAll works through the tab DAO that BrowserDatabase provides.
 */
package app.tab;

import com.norvolor.database.BrowserDatabase;

/**
 * A browser tab as stored in tbl_browser_tab: its current url and title, whether it is private, and
 * the path of its thumbnail.
 */
public final class BrowserTab {
    /**
     * The constructor does not set this, so it stays 0 until something assigns it.
     */
    public long id;
    public String url;
    public String title;
    public boolean fromIncognito;
    public String thumb;

    public BrowserTab(String url, String title, boolean fromIncognito, String thumb) {
        this.url = url;
        this.title = title;
        this.fromIncognito = fromIncognito;
        this.thumb = thumb;
    }

    /** Deletes every private (true) or every normal (false) tab; their pages go with them. */
    public static void deleteAll(boolean incognito) {
        BrowserDatabase.tabs().deleteByIncognito(incognito);
    }
}
