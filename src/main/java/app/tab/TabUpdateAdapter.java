/*
 * Rewrites all columns of an existing tbl_browser_tab row, found by the BrowserTab's id.
 */
package app.tab;

import k1.EntityDeletionOrUpdateAdapter;
import k1.RoomDatabase;

import o1.SupportSQLiteStatement;

public final class TabUpdateAdapter extends EntityDeletionOrUpdateAdapter<BrowserTab> {
    public TabUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `tbl_browser_tab` SET `id` = ?,`url` = ?,`title` = ?,`fromIncognito` = ?,`thumb` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, BrowserTab data) {
        statement.bindLong(1, data.id);
        if (data.url == null) statement.bindNull(2);
        else statement.bindString(2, data.url);

        if (data.title == null) statement.bindNull(3);
        else statement.bindString(3, data.title);

        // Same 1 or 0 flag encoding as the insert adapter, so deleteByIncognito still matches the
        // row after an update.
        statement.bindLong(4, data.fromIncognito ? 1 : 0);
        if (data.thumb == null) statement.bindNull(5);
        else statement.bindString(5, data.thumb);

        // Placeholder 6 is the WHERE id and gets the same value as placeholder 1, so the row keeps
        // its id; an id absent from the table updates nothing.
        statement.bindLong(6, data.id);
    }
}
