/**
 * Stand-in for androidx.sqlite SupportSQLiteOpenHelper with its framework implementation: opens the
 * named database through Android's SQLiteOpenHelper and hands its create, upgrade and open steps to
 * the callback.
 */
package o1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * No close(), getReadableDatabase() or onConfigure step, all of which androidx.sqlite's helper
 * has.
 */
public class SupportSQLiteOpenHelper {
    private final SQLiteOpenHelper helper;
    private SQLiteDatabase opened;
    private p1.FrameworkSQLiteDatabase wrapped;

    public SupportSQLiteOpenHelper(Configuration configuration) {
        final Callback callback = configuration.callback;
        helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(wrap(db));
            }
        };
    }

    /** Opens the database on first use; every step and caller sees the same wrapper. */
    public synchronized SupportSQLiteDatabase getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }

    private synchronized p1.FrameworkSQLiteDatabase wrap(SQLiteDatabase db) {
        if (db != opened) {
            opened = db;
            wrapped = new p1.FrameworkSQLiteDatabase(db);
        }
        return wrapped;
    }

    /** Configuration: where the database lives and who is told of its steps. */
    public static final class Configuration {
        final Context context;
        final String name;
        final Callback callback;

        /** The last flag (use the no-backup folder) is not used here. */
        public Configuration(Context context, String name, Callback callback, boolean noBackupDirectory) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    /** The steps of opening a database of the given schema version. */
    public abstract static class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);

        /**
         * Abstract here; androidx.sqlite's Callback.onOpen does nothing by default.
         */
        public abstract void onOpen(SupportSQLiteDatabase db);
    }

    /** Factory: makes the helper for a configuration ({@code a} = create). */
    public interface Factory {
        SupportSQLiteOpenHelper a(Configuration configuration);
    }
}
