/** Stand-in for Google Mobile Ads' AdRequest under its public name. */
package adrequest;

public class AdRequest extends y5.AdRequest {
    public static class Builder extends y5.AdRequest.a_2 {
    }

    public AdRequest(Builder builder) {
        super(builder);
    }
}
