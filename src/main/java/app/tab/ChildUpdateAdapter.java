/*
 * Overwrites an existing row of tbl_browser_tab_child with every field of a BrowserTabChild,
 * finding the row by the child's id.
 */
package app.tab;

import bundle.BundleConverter;
import clazz.ClazzTypeConverter;
import k1.EntityDeletionOrUpdateAdapter;
import k1.RoomDatabase;

import o1.SupportSQLiteStatement;

public final class ChildUpdateAdapter extends EntityDeletionOrUpdateAdapter<BrowserTabChild> {
    public ChildUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict cancel this statement and raise an error instead of
        // changing the row.
        return "UPDATE OR ABORT `tbl_browser_tab_child` SET `id` = ?,`parentId` = ?,`clazzType` = ?,`bundle` = ?,`webViewKey` = ?,`webViewData` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, BrowserTabChild data) {
        // Placeholders 1 to 6 follow the SET order and use the same conversions as
        // ChildInsertAdapter, so an updated row reads back the same way as an inserted one.
        statement.bindLong(1, data.id);
        statement.bindLong(2, data.parentId);
        statement.bindLong(3, ClazzTypeConverter.toType(data.clazzType));
        String bundle = BundleConverter.fromBundle(data.bundle);
        if (bundle == null) statement.bindNull(4);
        else statement.bindString(4, bundle);

        if (data.webViewKey == null) statement.bindNull(5);
        else statement.bindString(5, data.webViewKey);

        if (data.webViewData == null) statement.bindNull(6);
        else statement.bindBlob(6, data.webViewData);

        // The WHERE placeholder gets the same id as placeholder 1, so the row keeps its id; a
        // child whose id has no row changes nothing.
        statement.bindLong(7, data.id);
    }
}
