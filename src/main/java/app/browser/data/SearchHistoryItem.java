/*
 * A plain holder; id stays 0 until a read from the database sets it.
 */
package app.browser.data;

/** A typed search as stored in tbl_search_history (column keyword). */
public final class SearchHistoryItem {
    public long id;
    public String query;

    public SearchHistoryItem(String query) {
        this.query = query;
    }
}
