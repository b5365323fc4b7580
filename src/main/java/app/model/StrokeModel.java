/*
 * Holds a stroke's settings as public final fields. The constructor stores each argument as given,
 * with no checks and no copies, and readers take the fields directly. Each animated property is an
 * AnimatableValue that pairs a value type with its animation type.
 */
package app.model;

import java.util.List;

import app.keyframe.ColorAnimation;
import app.keyframe.FloatAnimation;

/**
 * Stand-in for Lottie ShapeStroke: how StrokeContent outlines its shapes. capType (BUTT, ROUND,
 * SQUARE) and joinType (MITER, ROUND, BEVEL) are unboxed enums, ordinal plus one. opacity is in
 * percent; dashPattern alternates dash and gap lengths (empty for a solid line), and dashOffset,
 * null for none, shifts where the pattern starts.
 */
public final class StrokeModel {
    public final String name;
    public final boolean hidden;
    public final AnimatableValue<Integer, ColorAnimation> color;
    public final int capType;
    public final int joinType;
    /**
     * This is a plain float, so unlike width it cannot change over time.
     */
    public final float miterLimit;
    public final AnimatableValue<Float, FloatAnimation> opacity;
    public final AnimatableValue<Float, FloatAnimation> width;
    /**
     * The list reference is kept as given: an empty list means a solid line, and each entry is
     * animated on its own.
     */
    public final List<AnimatableValue<Float, FloatAnimation>> dashPattern;
    public final AnimatableValue<Float, FloatAnimation> dashOffset;

    public StrokeModel(String name, boolean hidden, AnimatableValue<Integer, ColorAnimation> color, int capType, int joinType,
            float miterLimit, AnimatableValue<Float, FloatAnimation> opacity, AnimatableValue<Float, FloatAnimation> width,
            List<AnimatableValue<Float, FloatAnimation>> dashPattern, AnimatableValue<Float, FloatAnimation> dashOffset) {
        this.name = name;
        this.hidden = hidden;
        this.color = color;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.opacity = opacity;
        this.width = width;
        this.dashPattern = dashPattern;
        this.dashOffset = dashOffset;
    }
}
