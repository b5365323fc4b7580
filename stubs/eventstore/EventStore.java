/** Stand-in for Firebase DataTransport's event store, as the uploader and the metrics reset see it. */
package eventstore;

public abstract class EventStore extends u5.SQLiteEventStore {
    /** Clock: the store's time source. */
    public interface Clock {
        long getTime();
    }

    /** Function run over the store's database. */
    public interface DatabaseFunction {
        Object apply(Object database);
    }

    public Clock clock;

    public abstract void recordSuccess(Iterable events);
}
