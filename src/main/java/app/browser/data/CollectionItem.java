/*
 * A plain holder: parentId is the group id that getCollectionItems filters on, color maps to
 * column collectionColor, and id stays 0 until a read sets it.
 */
package app.browser.data;

/** A page saved in a collection group, as stored in tbl_browser_collection_item (parentId = the group). */
public final class CollectionItem {
    public long id;
    public String url;
    public String title;
    public String color;
    public long parentId;

    public CollectionItem(String url, String title, String color, long parentId) {
        this.url = url;
        this.title = title;
        this.color = color;
        this.parentId = parentId;
    }
}
