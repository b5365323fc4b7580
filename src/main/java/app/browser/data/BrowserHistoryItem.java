/*
 * The constructor leaves id at 0, which inserts send as NULL. delete() hands this object to the
 * shared database instance's deleteHistory.
 */
package app.browser.data;

import com.norvolor.database.BrowserDatabase;

/** A visited page as stored in tbl_browser_history. */
public final class BrowserHistoryItem {
    public long id;
    public String url;
    public String title;

    public BrowserHistoryItem(String url, String title) {
        this.url = url;
        this.title = title;
    }

    /** Removes this entry from the history. */
    public void delete() {
        BrowserDatabase.getInstance().deleteHistory(this);
    }
}
