/** Stand-in for Google Mobile Ads' AdRequest: a request with no targeting. */
package y5;

public class AdRequest {
    public static class Builder {
    }

    public AdRequest(Builder builder) {
    }
}
