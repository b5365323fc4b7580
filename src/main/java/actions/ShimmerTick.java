/*
 * Consumer that ignores the value it receives and, on every call, adds one more placeholder image
 * to the shimmer view it holds.
 */
package actions;

import com.norvolor.views.MyShimmerView;

/**
 * Each tick of the page's one-second interval adds one more placeholder image to the shimmer.
 */
public final class ShimmerTick implements pa.Consumer {
    public final MyShimmerView shimmer;

    public ShimmerTick(MyShimmerView shimmer) {
        this.shimmer = shimmer;
    }

    @Override
    public final void accept(Object tick) {
        shimmer.addShimmerImage();
    }
}
