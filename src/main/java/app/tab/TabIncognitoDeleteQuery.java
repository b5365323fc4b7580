package app.tab;

import k1.b0;
import k1.v_2;

public final class TabIncognitoDeleteQuery extends b0 {
    public TabIncognitoDeleteQuery(v_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // Removes every tab carrying the given flag, which the caller binds as 1 or 0.
        return "DELETE FROM tbl_browser_tab WHERE fromIncognito=?";
    }
}
