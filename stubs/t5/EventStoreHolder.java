/** Stand-in for Firebase DataTransport's scheduling internal that holds the event store. */
package t5;

public class EventStoreHolder {
    /** The event store. */
    public u5.SQLiteEventStore i;
}
