/*
 * Holds a reusable DELETE statement that removes one child-tab row, with the row id as its only
 * placeholder.
 */
package app.tab;

import k1.SharedSQLiteStatement;
import k1.RoomDatabase;

public final class ChildDeleteQuery extends SharedSQLiteStatement {
    public ChildDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM tbl_browser_tab_child WHERE id=?";
    }
}
