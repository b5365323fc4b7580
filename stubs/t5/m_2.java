/** Stand-in for Firebase DataTransport's scheduling internal that holds the event store. */
package t5;

public class m_2 {
    /** The event store. */
    public u5.r_2 i;
}
