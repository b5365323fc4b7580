/*
 * Consumer that ignores the value it receives, casts target to MyShimmerView, gives that view a
 * new LayoutTransition and adds one shimmer image.
 */
package actions;

import android.animation.LayoutTransition;

import com.norvolor.views.MyShimmerView;

/**
 * The app's merged lambda run when the shimmer interval is subscribed (kind 5, the only one used):
 * it animates the images the ticks add, which MyShimmerView.stop() turns off again before it
 * removes them, and shows the first image at once.
 */
public final class ViewActions implements pa.Consumer {
    public final Object target;
    public final int kind;

    public ViewActions(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object disposable) {
        // A target that is not a MyShimmerView throws ClassCastException here.
        MyShimmerView shimmer = (MyShimmerView) target;
        // The transition is set before the image is added, so this first addition is already
        // animated.
        shimmer.setLayoutTransition(new LayoutTransition());
        shimmer.addShimmerImage();
    }
}
