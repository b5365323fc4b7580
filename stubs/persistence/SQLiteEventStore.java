/** Stand-in for Firebase DataTransport's SQLiteEventStore, under its public name. */
package persistence;

import android.database.sqlite.SQLiteDatabase;

import analytics.LogEventDropped;
import runtime.TransportContext;

public abstract class SQLiteEventStore extends eventstore.EventStore {
    /** The same type as EventStore.DatabaseFunction. */
    public interface Function extends DatabaseFunction {}

    /** EventStoreConfig: the store's limits. */
    public interface Config {
        long getMaxStorageSizeInBytes();

        int getMaxBlobByteSizePerRow();
    }

    public Config config;

    public abstract SQLiteDatabase getDb();

    public abstract void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource);

    public abstract Long getTransportContextId(SQLiteDatabase database, TransportContext context);
}
