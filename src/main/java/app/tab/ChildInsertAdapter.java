/*
 * Writes a BrowserTabChild as a new row of tbl_browser_tab_child, binding its six fields to the
 * placeholders in the query's column order.
 */
package app.tab;

import bundle.BundleConverter;
import clazz.ClazzTypeConverter;
import k1.EntityInsertionAdapter;
import k1.RoomDatabase;

import o1.SupportSQLiteStatement;

public final class ChildInsertAdapter extends EntityInsertionAdapter<BrowserTabChild> {
    public ChildInsertAdapter(RoomDatabase database) {
        super(database);
    }

    // An id of 0 is turned into NULL so SQLite assigns a new row id
    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `tbl_browser_tab_child` (`id`,`parentId`,`clazzType`,`bundle`,`webViewKey`,`webViewData`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, BrowserTabChild data) {
        // Binding 0 lets the nullif in the query ask SQLite for a fresh id; any other value is
        // inserted as given, and a value already in the table makes OR ABORT fail the insert.
        statement.bindLong(1, data.id);
        statement.bindLong(2, data.parentId);
        // The class is stored as the number ClazzTypeConverter.toType returns; readers in
        // TabDaoImpl turn it back with toClass.
        statement.bindLong(3, ClazzTypeConverter.toType(data.clazzType));
        // A null string from the converter is written as SQL NULL.
        String bundle = BundleConverter.fromBundle(data.bundle);
        if (bundle == null) statement.bindNull(4);
        else statement.bindString(4, bundle);

        if (data.webViewKey == null) statement.bindNull(5);
        else statement.bindString(5, data.webViewKey);

        // The web view data is stored as a blob; a null array becomes NULL.
        if (data.webViewData == null) statement.bindNull(6);
        else statement.bindBlob(6, data.webViewData);
    }
}
