/*
 * Holds the two blocking flags of a site, stored as 1 or 0. id stays 0 until a read sets it, and
 * BrowserDaoImpl updates by id, so update only a config from find or one carrying its inserted id.
 */
package app.browser.data;

import com.norvolor.database.BrowserDatabase;

/** A site's own popup and ad blocking switches, as stored in tbl_site_config under its host key. */
public final class SiteConfig {
    public long id;
    public String host;
    public boolean popupBlock;
    public boolean adBlock;

    public SiteConfig(String host, boolean popupBlock, boolean adBlock) {
        this.host = host;
        this.popupBlock = popupBlock;
        this.adBlock = adBlock;
    }

    /** The settings stored under this key, or null when the site has none. */
    public static SiteConfig find(String host) {
        return BrowserDatabase.getInstance().getSiteConfig(host);
    }
}
