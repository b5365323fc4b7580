/*
 * Declares the tab and page queries as overridable methods that throw
 * UnsupportedOperationException unless a subclass replaces them. Three final wrappers forward to
 * those queries under shorter names. Calling a query that an instance does not override fails at
 * once.
 */
package app.tab;

import java.util.List;

/**
 * The tab DAO: TabDaoImpl runs these over tbl_browser_tab and tbl_browser_tab_child. The
 * interstitial ad loader also subclasses it as its load callback (onLoaded), so no method here is
 * abstract; the DAO methods are only reached through TabDaoImpl.
 */
public abstract class TabDao {

    /** Told by the ad loader when the ad has loaded. */
    public void onLoaded(Object loaded) {
    }

    /**
     * Every default body throws, so a subclass must override each query it will be asked to run.
     */
    public void deleteByIncognito(boolean incognito) { throw new UnsupportedOperationException(); }

    public void deleteChildById(long id) { throw new UnsupportedOperationException(); }

    public void deleteTab(BrowserTab tab) { throw new UnsupportedOperationException(); }

    public List<BrowserTab> getAllTabs() { throw new UnsupportedOperationException(); }

    public List<BrowserTabChild> getChildrenByParentId(long parentId) { throw new UnsupportedOperationException(); }

    public BrowserTab getTabById(long id) { throw new UnsupportedOperationException(); }

    public BrowserTabChild getChildById(long id) { throw new UnsupportedOperationException(); }

    public long insertTab(BrowserTab tab) { throw new UnsupportedOperationException(); }

    public long insertChild(BrowserTabChild child) { throw new UnsupportedOperationException(); }

    public void updateTab(BrowserTab tab) { throw new UnsupportedOperationException(); }

    public void updateChild(BrowserTabChild child) { throw new UnsupportedOperationException(); }

    // The names the tab fragments call.

    public final void deleteChild(long id) {
        // The wrappers are final, so they always reach the overridden query; if a subclass does
        // not override deleteChildById, this call throws as well.
        deleteChildById(id);
    }

    public final List<BrowserTabChild> getChildren(long parentId) {
        return getChildrenByParentId(parentId);
    }

    public final BrowserTab getTab(long id) {
        return getTabById(id);
    }
}
