/** Stand-in for Room's DatabaseConfiguration: the helper factory, context and file name a database opens with. */
package k1;

import android.content.Context;

public final class DatabaseConfiguration {
    /** The open helper factory. */
    public final o1.SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    /** The context. */
    public final Context context;
    /** The database file name. */
    public final String name;

    public DatabaseConfiguration(o1.SupportSQLiteOpenHelper.Factory factory, Context context, String name) {
        this.sqliteOpenHelperFactory = factory;
        this.context = context;
        this.name = name;
    }
}
