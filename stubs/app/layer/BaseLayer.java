/**
 * Stand-in for Lottie BaseLayer: holds the keyframe animations of the contents drawn on it and moves
 * them all to the layer's progress.
 */
package app.layer;

import java.util.ArrayList;
import java.util.List;

import app.keyframe.KeyframeAnimation;

public class BaseLayer {
    private final List<KeyframeAnimation<?, ?>> animations = new ArrayList<>();

    public void addAnimation(KeyframeAnimation<?, ?> animation) {
        animations.add(animation);
    }

    public void removeAnimation(KeyframeAnimation<?, ?> animation) {
        animations.remove(animation);
    }

    /** Sets every animation's progress (0..1); the ones that change tell their listeners. */
    public void setProgress(float progress) {
        // Lottie's BaseLayer also moves its transform, masks and matte; this stub moves only these
        // animations.
        for (int i = 0; i < animations.size(); i++)
            animations.get(i).setProgress(progress);
    }
}
