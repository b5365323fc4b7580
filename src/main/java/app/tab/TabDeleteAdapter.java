package app.tab;

import k1.l_2;
import k1.v_2;

import o1.e_2;

/**
 * Deletes by id only. All other fields of the passed BrowserTab are ignored.
 */
public final class TabDeleteAdapter extends l_2<BrowserTab> {
    public TabDeleteAdapter(v_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM `tbl_browser_tab` WHERE `id` = ?";
    }

    @Override
    public final void e(e_2 statement, BrowserTab data) {
        statement.C(1, data.id);
    }
}
