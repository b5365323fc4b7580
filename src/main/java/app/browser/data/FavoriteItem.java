/*
 * A plain holder; the constructor leaves id at 0, which inserts bind as NULL.
 */
package app.browser.data;

/** A favourite page, as stored in tbl_browser_favorite_item. */
public final class FavoriteItem {
    public long id;
    public String url;
    public String title;

    public FavoriteItem(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
