/**
 * Stand-in for Room's InvalidationTracker: temporary triggers mark each tracked table a write
 * touches, and after every outermost transaction the observers of the marked tables are told, so a
 * LiveData query runs again and delivers the new rows.
 */
package k1;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import o1.SupportSQLiteDatabase;

public final class InvalidationTracker {
    private final List<String> tables;
    private final Map<Runnable, Set<String>> observers = Collections.synchronizedMap(new LinkedHashMap<>());

    /** This app has no shadow tables and no views, so only the table names are used. */
    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
        this.tables = Arrays.asList(tableNames);
    }

    /**
     * Adds the log, one row per table, and per table and write kind a trigger marking the table's
     * row. The trigger updates rather than inserts, so the conflict clause of the write that fires
     * it (which overrides the trigger's own) can never refuse it.
     */
    void init(SupportSQLiteDatabase db) {
        // Every table gets its triggers when the database opens, unlike Room, which adds and drops
        // a table's triggers as the table gains and loses observers.
        db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        o1.SupportSQLiteStatement row = db.compileStatement("INSERT OR IGNORE INTO room_table_modification_log VALUES(?, 0)");
        try {
            for (int id = 0; id < tables.size(); id++) {
                row.bindLong(1, id);
                row.executeInsert();
                for (String kind : new String[] {"INSERT", "UPDATE", "DELETE"}) {
                    // A trigger body takes no bound arguments; the id and name come from this class.
                    db.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + tables.get(id) + "_" + kind
                            + "` AFTER " + kind + " ON `" + tables.get(id) + "` BEGIN UPDATE room_table_modification_log"
                            + " SET invalidated = 1 WHERE table_id = " + id + " AND invalidated = 0; END");
                }
            }
        } finally {
            row.close();
        }
    }

    /** Reads and resets the marks, then runs every observer of a marked table. */
    void refresh(SupportSQLiteDatabase db) {
        Set<String> changed = new HashSet<>();
        try (Cursor cursor = db.query("SELECT table_id FROM room_table_modification_log WHERE invalidated = 1", null)) {
            while (cursor.moveToNext()) {
                changed.add(tables.get(cursor.getInt(0)));
            }
        }
        if (changed.isEmpty()) {
            return;
        }
        db.execSQL("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
        Map<Runnable, Set<String>> current;
        synchronized (observers) {
            current = new LinkedHashMap<>(observers);
        }
        for (Map.Entry<Runnable, Set<String>> entry : current.entrySet()) {
            if (!Collections.disjoint(entry.getValue(), changed)) {
                entry.getKey().run();
            }
        }
    }

    /** A LiveData of the query's result, computed again after each write to one of the tables. */
    public <T> LiveData<T> createLiveData(String[] tableNames, Callable<T> computeFunction) {
        return new TrackingLiveData<>(new HashSet<>(Arrays.asList(tableNames)), computeFunction);
    }

    /** Observes its tables while it has active observers; each result goes to the main thread. */
    private final class TrackingLiveData<T> extends LiveData<T> implements Runnable {
        private final Set<String> tableNames;
        private final Callable<T> computeFunction;

        TrackingLiveData(Set<String> tableNames, Callable<T> computeFunction) {
            this.tableNames = tableNames;
            this.computeFunction = computeFunction;
        }

        @Override
        protected void onActive() {
            observers.put(this, tableNames);
            // The query runs here on the main thread, where LiveData calls onActive, unlike Room,
            // which computes on its query executor.
            run();
        }

        @Override
        protected void onInactive() {
            observers.remove(this);
        }

        @Override
        public void run() {
            try {
                postValue(computeFunction.call());
            } catch (Exception e) {
                throw new RuntimeException("Exception while computing database live data.", e);
            }
        }
    }
}
