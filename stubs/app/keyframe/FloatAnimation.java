/** Stand-in for Lottie FloatKeyframeAnimation: a number moving straight from one keyframe value to the next. */
package app.keyframe;

import java.util.List;

public final class FloatAnimation extends KeyframeAnimation<Float, Float> {
    public FloatAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    protected Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        float start = keyframe.startValue;
        // A null end value holds here, while Lottie throws.
        return start + (keyframe.end() - start) * keyframeProgress;
    }
}
