/*
 * An immutable pairing of a keyframed shape value and a hidden flag; the shape builds its own
 * ShapeAnimation through createAnimation.
 */
package app.model;

import app.keyframe.ShapeAnimation;

/** Stand-in for Lottie ShapePath: a keyframed outline of a shape layer, which PathContent turns into a Path. */
public final class ShapePathModel {
    public final AnimatableValue<ShapeData, ShapeAnimation> shape;
    /**
     * Only stored here; acting on it is left to whoever reads the model.
     */
    public final boolean hidden;

    public ShapePathModel(AnimatableValue<ShapeData, ShapeAnimation> shape, boolean hidden) {
        this.shape = shape;
        this.hidden = hidden;
    }
}
