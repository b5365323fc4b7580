/** Stand-in for the Mobile Ads client's singleton that holds the client API. */
package d6;

public final class l_2 {
    public static final l_2 f = new l_2();

    /** The client API ad loaders are built through; the stand-in's loaders need nothing from it. */
    public final Object b = new Object();
}
