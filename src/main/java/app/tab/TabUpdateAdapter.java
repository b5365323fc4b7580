package app.tab;

import k1.EntityDeletionOrUpdateAdapter;
import k1.RoomDatabase;

import o1.SupportSQLiteStatement;

public final class TabUpdateAdapter extends EntityDeletionOrUpdateAdapter<BrowserTab> {
    public TabUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // The id appears twice: index 1 feeds SET id and index 6 feeds WHERE id. Both get data.id,
        // so the row keeps its id.
        return "UPDATE OR ABORT `tbl_browser_tab` SET `id` = ?,`url` = ?,`title` = ?,`fromIncognito` = ?,`thumb` = ? WHERE `id` = ?";
    }

    @Override
    public final void e(SupportSQLiteStatement statement, BrowserTab data) {
        statement.C(1, data.id);
        if (data.url == null) statement.p(2);
        else statement.k(2, data.url);

        if (data.title == null) statement.p(3);
        else statement.k(3, data.title);

        statement.C(4, data.fromIncognito ? 1 : 0);
        if (data.thumb == null) statement.p(5);
        else statement.k(5, data.thumb);

        // This binds the WHERE clause. A tab whose id has no row updates nothing.
        statement.C(6, data.id);
    }
}
