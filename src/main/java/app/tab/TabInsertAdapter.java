/*
 * Writes a BrowserTab as a new row of tbl_browser_tab, with its five fields bound in the query's
 * column order.
 */
package app.tab;

import k1.EntityInsertionAdapter;
import k1.RoomDatabase;

import o1.SupportSQLiteStatement;

public final class TabInsertAdapter extends EntityInsertionAdapter<BrowserTab> {
    public TabInsertAdapter(RoomDatabase database) {
        super(database);
    }

    // An id of 0 is turned into NULL so SQLite assigns a new row id
    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `tbl_browser_tab` (`id`,`url`,`title`,`fromIncognito`,`thumb`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, BrowserTab data) {
        // Binding 0 lets nullif ask SQLite for a new row id; a nonzero id already in the table
        // makes OR ABORT fail the insert.
        statement.bindLong(1, data.id);
        if (data.url == null) statement.bindNull(2);
        else statement.bindString(2, data.url);

        if (data.title == null) statement.bindNull(3);
        else statement.bindString(3, data.title);

        // The flag is stored as 1 for true and 0 for false; readers in TabDaoImpl treat any
        // nonzero value as true.
        statement.bindLong(4, data.fromIncognito ? 1 : 0);
        if (data.thumb == null) statement.bindNull(5);
        else statement.bindString(5, data.thumb);
    }
}
