/** Stand-in for Glide's RoundedCorners under the (misleading) name the tab cards use. */
package app.imaging;

public class SearchFragment extends bitmap.RoundedCorners {
    public SearchFragment(int radius) {
        super(radius);
    }
}
