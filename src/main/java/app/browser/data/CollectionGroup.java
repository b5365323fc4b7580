/*
 * A plain holder whose id stays 0 until a read sets it; name and color map to columns title and
 * collectionColor.
 */
package app.browser.data;

/** A named, coloured collection of saved pages, as stored in tbl_browser_collection_group. */
public final class CollectionGroup {
    public long id;
    public String name;
    public String color;

    public CollectionGroup(String name, String color) {
        this.name = name;
        this.color = color;
    }
}
