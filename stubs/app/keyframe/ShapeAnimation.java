/**
 * Stand-in for Lottie ShapeKeyframeAnimation: blends the keyframed shape outlines, lets each
 * modifier rewrite the result, and gives it as a Path.
 */
package app.keyframe;

import android.graphics.Path;

import java.util.List;

import app.drawing.PathModifier;
import app.model.ShapeData;

public final class ShapeAnimation extends KeyframeAnimation<ShapeData, Path> {
    /** The shape's modifiers in order, set by PathContent; null when it has none. */
    public List<PathModifier> modifiers;

    public ShapeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    protected Path getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
        ShapeData shape = keyframe.startValue.lerp(keyframe.end(), keyframeProgress);
        if (modifiers != null)
            for (PathModifier modifier : modifiers)
                shape = modifier.modifyPath(shape);
        return shape.toPath();
    }
}
