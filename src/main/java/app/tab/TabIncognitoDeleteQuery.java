/*
 * Holds a reusable DELETE that removes every tab row whose fromIncognito equals the bound value, 1
 * or 0.
 */
package app.tab;

import k1.SharedSQLiteStatement;
import k1.RoomDatabase;

public final class TabIncognitoDeleteQuery extends SharedSQLiteStatement {
    public TabIncognitoDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM tbl_browser_tab WHERE fromIncognito=?";
    }
}
