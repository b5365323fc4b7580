package app.tab;

import k1.b0;
import k1.v_2;

public final class ChildDeleteQuery extends b0 {
    public ChildDeleteQuery(v_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // Removes the single child row with this id. An unknown id removes nothing.
        return "DELETE FROM tbl_browser_tab_child WHERE id=?";
    }
}
