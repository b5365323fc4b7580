/** Stand-in for the Mobile Ads client's ad loader: every load answers no fill. */
package d6;

public class m2_2 {
    public m2_2(n2_2 params) {
    }
}
