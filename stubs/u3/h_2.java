/** Stand-in for Glide's RequestOptions: options that stand alone from a request. */
package u3;

public class h_2 extends a_2<h_2> {
}
