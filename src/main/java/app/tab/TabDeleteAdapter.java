/*
 * Deletes one row of tbl_browser_tab, chosen by the id of the BrowserTab given.
 */
package app.tab;

import k1.EntityDeletionOrUpdateAdapter;
import k1.RoomDatabase;

import o1.SupportSQLiteStatement;

public final class TabDeleteAdapter extends EntityDeletionOrUpdateAdapter<BrowserTab> {
    public TabDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `tbl_browser_tab` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, BrowserTab data) {
        // Only the id is bound, so other fields of the tab don't affect which row is removed.
        statement.bindLong(1, data.id);
    }
}
