/*
 * Pairs a keyframe list with a factory, and each createAnimation call applies that factory to the
 * same list, so every call returns a fresh animation.
 */
package app.model;

import java.util.List;
import java.util.function.Function;

import app.keyframe.Keyframe;
import app.keyframe.KeyframeAnimation;

/**
 * Stand-in for Lottie's animatable values (AnimatableShapeValue, AnimatableColorValue,
 * AnimatableFloatValue): a model's keyframes, and the kind of animation that plays them. Each
 * content makes its own animation from it, so one model can back several contents.
 */
public final class AnimatableValue<K, T extends KeyframeAnimation<K, ?>> {
    /**
     * Shared by every animation made from this value; it is not copied.
     */
    public final List<Keyframe<K>> keyframes;
    /**
     * Called once per createAnimation, and nothing here caches its result.
     */
    private final Function<List<Keyframe<K>>, T> animation;

    public AnimatableValue(List<Keyframe<K>> keyframes, Function<List<Keyframe<K>>, T> animation) {
        this.keyframes = keyframes;
        this.animation = animation;
    }

    public T createAnimation() {
        return animation.apply(keyframes);
    }
}
