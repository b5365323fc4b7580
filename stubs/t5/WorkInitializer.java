/** Stand-in for Firebase DataTransport's WorkInitializer: reschedules every active context at start. */
package t5;

public class WorkInitializer {
    /** WorkScheduler: schedule(context, attempt). */
    public interface Scheduler {
        void a(m5.TransportContext context, int attempt);
    }

    /** The event store. */
    public u5.SQLiteEventStore b;
    public Scheduler c;
}
