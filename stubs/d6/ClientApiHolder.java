/** Stand-in for the Mobile Ads client's singleton that holds the client API. */
package d6;

public final class ClientApiHolder {
    public static final ClientApiHolder INSTANCE = new ClientApiHolder();

    /** The client API ad loaders are built through; the stand-in's loaders need nothing from it. */
    public final Object lock = new Object();
}
