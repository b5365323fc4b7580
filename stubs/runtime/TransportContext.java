/** Stand-in for Firebase DataTransport's TransportContext: a backend with its extras. */
package runtime;

public abstract class TransportContext extends m5.TransportContext {
    public abstract String getBackendName();

    public abstract byte[] getExtras();

    public abstract transport.TransportPriority getPriority();
}
