/** Stand-in for Google Mobile Ads' AdRequest: a request with no targeting. */
package y5;

public class AdRequest {
    /** AdRequest.Builder */
    public static class a_2 {
    }

    public AdRequest(a_2 builder) {
    }
}
