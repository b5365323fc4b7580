/*
 * A plain holder built from five strings in the order title, description, url, source, imageUrl;
 * id stays 0 and is set only when a row is read back.
 */
package app.browser.data;

/** A news story from the trends feed, as stored in tbl_browser_news (description = snippet, imageUrl = picture). */
public final class NewsItem {
    public long id;
    public String title;
    public String description;
    public String url;
    public String source;
    public String imageUrl;

    public NewsItem(String title, String description, String url, String source, String imageUrl) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.source = source;
        this.imageUrl = imageUrl;
    }
}
