/** Stand-in for Firebase DataTransport's WorkInitializer: reschedules every active context at start. */
package t5;

public class p_2 {
    /** WorkScheduler: schedule(context, attempt). */
    public interface Scheduler {
        void a(m5.p_2 context, int attempt);
    }

    /** The event store. */
    public u5.r_2 b;
    public Scheduler c;
}
