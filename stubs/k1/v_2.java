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

import o1.a_2;
import o1.e_2;

public abstract class v_2 {
    /** The open database, set by the open callback. */
    public volatile a_2 a;
    /** Callbacks given to the builder (none in this app). */
    public List<? extends b_2> g;

    private final q_2 invalidationTracker;
    private o1.b_2 openHelper;

    public v_2() {
        invalidationTracker = d();
    }

    /** Builds the open helper; the database itself opens on first use. */
    public void init(j_2 configuration) {
        openHelper = e(configuration);
    }

    /** createOpenHelper. */
    public abstract o1.b_2 e(j_2 configuration);

    /** createInvalidationTracker. */
    public abstract q_2 d();

    /** getRequiredTypeConverters. */
    public abstract Map<Class<?>, List<Class<?>>> h();

    /** getAutoMigrations. */
    public abstract List f();

    /** getRequiredAutoMigrationSpecs. */
    public abstract Set<Class<? extends l1.a_2>> g();

    public q_2 getInvalidationTracker() {
        return invalidationTracker;
    }

    private a_2 database() {
        return openHelper.getWritableDatabase();
    }

    /** assertNotMainThread: the app allows main-thread queries, so there is nothing to refuse. */
    public void b() {
    }

    /** beginTransaction. */
    public void c() {
        database().beginTransaction();
    }

    /** setTransactionSuccessful. */
    public void o() {
        database().setTransactionSuccessful();
    }

    /** endTransaction; the end of the outermost one refreshes the invalidation tracker. */
    public void k() {
        a_2 db = database();
        db.endTransaction();
        if (!db.inTransaction()) {
            invalidationTracker.refresh(db);
        }
    }

    /** query. */
    public Cursor n(x_2 query) {
        return database().query(query.sql, query.args);
    }

    public e_2 compileStatement(String sql) {
        return database().compileStatement(sql);
    }

    /** internalInitInvalidationTracker: run by the open callback on each opened connection. */
    public void l(a_2 db) {
        invalidationTracker.init(db);
    }

    /** Callback given to the builder; {@code a} = onOpen. */
    public abstract static class b_2 {
        public void a(a_2 db) {
        }
    }
}
