/** Stand-in for Firebase DataTransport's TransportContext (obfuscated): where events are sent. */
package m5;

public abstract class p_2 {
}
