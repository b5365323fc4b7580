/** Stand-in for the Mobile Ads client's ad loader: every load answers no fill. */
package d6;

public class ClientAdLoader {
    public ClientAdLoader(LoaderParams params) {
    }
}
