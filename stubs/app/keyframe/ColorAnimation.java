/** Stand-in for Lottie ColorKeyframeAnimation: an ARGB colour blended between keyframes. */
package app.keyframe;

import android.animation.ArgbEvaluator;

import java.util.List;

public final class ColorAnimation extends KeyframeAnimation<Integer, Integer> {
    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    public ColorAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    /** The colour part way through a keyframe, or the value callback's colour when one is set. */
    public int colorAt(Keyframe<Integer> keyframe, float keyframeProgress) {
        if (valueCallback != null)
            return valueCallback.getValue(progress);
        // ArgbEvaluator blends the channels directly, while Lottie's GammaEvaluator blends in
        // linear light, so midpoints differ.
        return (Integer) EVALUATOR.evaluate(keyframeProgress, keyframe.startValue, keyframe.end());
    }

    @Override
    protected Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return colorAt(keyframe, keyframeProgress);
    }
}
