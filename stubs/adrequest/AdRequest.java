/** Stand-in for Google Mobile Ads' AdRequest under its public name. */
package adrequest;

public class AdRequest extends y5.e_2 {
    public static class Builder extends y5.e_2.a_2 {
    }

    public AdRequest(Builder builder) {
        super(builder);
    }
}
