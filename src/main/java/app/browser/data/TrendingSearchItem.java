/*
 * traffic is stored in approx_traffic and pubDate is kept as text. Any of the five strings may be
 * null and is bound as SQL NULL on insert; id stays 0 until a read sets it.
 */
package app.browser.data;

/** A trending search from the feed, as stored in tbl_browser_trending_search (the query is column title). */
public final class TrendingSearchItem {
    public long id;
    public String query;
    public String traffic;
    public String description;
    public String link;
    public String pubDate;

    public TrendingSearchItem(String query, String traffic, String description, String link, String pubDate) {
        this.query = query;
        this.traffic = traffic;
        this.description = description;
        this.link = link;
        this.pubDate = pubDate;
    }
}
