/**
 * Stand-in for Room's RoomDatabase: opens through the helper its subclass builds, runs the DAOs'
 * transactions, statements and queries on it, and after each outermost transaction lets the
 * invalidation tracker tell observers of the tables that changed. Queries on the main thread are
 * allowed, as the app makes them there.
 */
package k1;

import android.database.Cursor;

import java.util.List;
import java.util.Map;
import java.util.Set;

import o1.SupportSQLiteDatabase;
import o1.SupportSQLiteStatement;

public abstract class RoomDatabase {
    /** The open database, set by the open callback. */
    public volatile SupportSQLiteDatabase a;
    /** Callbacks given to the builder (none in this app). */
    public List<? extends Callback> g;

    private final InvalidationTracker invalidationTracker;
    private o1.SupportSQLiteOpenHelper openHelper;

    public RoomDatabase() {
        invalidationTracker = createInvalidationTracker();
    }

    /** Builds the open helper; the database itself opens on first use. */
    public void init(DatabaseConfiguration configuration) {
        openHelper = createOpenHelper(configuration);
    }

    public abstract o1.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    public abstract List getAutoMigrations();

    public abstract Set<Class<? extends l1.AutoMigrationSpec>> getRequiredAutoMigrationSpecs();

    public InvalidationTracker getInvalidationTracker() {
        return invalidationTracker;
    }

    private SupportSQLiteDatabase database() {
        return openHelper.getWritableDatabase();
    }

    /** assertNotMainThread: the app allows main-thread queries, so there is nothing to refuse. */
    public void assertNotMainThread() {
    }

    public void beginTransaction() {
        database().beginTransaction();
    }

    public void setTransactionSuccessful() {
        database().setTransactionSuccessful();
    }

    /** endTransaction; the end of the outermost one refreshes the invalidation tracker. */
    public void endTransaction() {
        SupportSQLiteDatabase db = database();
        db.endTransaction();
        if (!db.inTransaction()) {
            // The refresh, and so each affected observer's query, runs at once on this thread,
            // unlike Room, which hands it to its query executor.
            invalidationTracker.refresh(db);
        }
    }

    public Cursor query(RoomSQLiteQuery query) {
        return database().query(query.sql, query.args);
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        return database().compileStatement(sql);
    }

    /** internalInitInvalidationTracker: run by the open callback on each opened connection. */
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        invalidationTracker.init(db);
    }

    /** Callback given to the builder; {@code a} = onOpen. */
    public abstract static class Callback {
        public void a(SupportSQLiteDatabase db) {
        }
    }
}
