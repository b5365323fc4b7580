/*
 * Row object for one page in a tab's stack, tied to its tab by parentId. save looks the page up by
 * id, copies the WebView's saved state into it, and writes it back through the same DAO.
 */
package app.tab;

import android.os.Bundle;
import android.webkit.WebView;

import com.norvolor.database.BrowserDatabase;

/**
 * One page of a tab's stack as stored in tbl_browser_tab_child: the page fragment's class and
 * arguments, and the WebView state saved under its key.
 */
public final class BrowserTabChild {
    public long id;
    public long parentId;
    public Class<?> clazzType;
    public Bundle bundle;
    /**
     * Both fields stay null until save runs for this page.
     */
    public String webViewKey;
    public byte[] webViewData;

    public BrowserTabChild(long parentId, Class<?> clazzType, Bundle bundle) {
        this.parentId = parentId;
        this.clazzType = clazzType;
        this.bundle = bundle;
    }

    /**
     * Stores the WebView's state in the page row with this id, so the page comes back without
     * loading again. An id with no row (a page never stored) is left alone.
     */
    public static void save(long childId, WebView webView) {
        TabDao dao = BrowserDatabase.tabs();
        BrowserTabChild child = dao.getChildById(childId);
        if (child == null) {
            return;
        }
        Bundle state = new Bundle();
        webView.saveState(state);
        // The WebView keeps its state as one byte array under a key of its own.
        for (String key : state.keySet()) {
            child.webViewKey = key;
            child.webViewData = state.getByteArray(key);
        }
        // The row is updated even when the bundle had no keys, in which case it keeps its earlier
        // key and data; if the bundle had several keys, the last one iterated is the one kept.
        dao.updateChild(child);
    }
}
