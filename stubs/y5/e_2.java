/** Stand-in for Google Mobile Ads' AdRequest (obfuscated): a request with no targeting. */
package y5;

public class e_2 {
    /** AdRequest.Builder */
    public static class a_2 {
    }

    public e_2(a_2 builder) {
    }
}
