package app.tab;

import k1.EntityDeletionOrUpdateAdapter;
import k1.RoomDatabase;

import o1.SupportSQLiteStatement;

/**
 * Deletes by id only. All other fields of the passed BrowserTab are ignored.
 */
public final class TabDeleteAdapter extends EntityDeletionOrUpdateAdapter<BrowserTab> {
    public TabDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM `tbl_browser_tab` WHERE `id` = ?";
    }

    @Override
    public final void e(SupportSQLiteStatement statement, BrowserTab data) {
        statement.C(1, data.id);
    }
}
