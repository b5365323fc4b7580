/*
 * Holds a trim's settings as public final fields that the constructor sets once: start, end and
 * offset are animated, while type and hidden stay fixed for the model's life.
 */
package app.model;

import app.keyframe.FloatAnimation;

/**
 * Stand-in for Lottie ShapeTrimPath: keeps start..end percent of a path's length, shifted by offset
 * degrees (360 is the whole length). type is the unboxed enum (ordinal plus one): 1 trims all the
 * shapes together, 2 each shape on its own.
 */
public final class TrimPathModel {
    /**
     * Only 1 and 2 have a stated meaning, and the constructor accepts any int without checking it.
     */
    public final int type;
    public final AnimatableValue<Float, FloatAnimation> start;
    public final AnimatableValue<Float, FloatAnimation> end;
    public final AnimatableValue<Float, FloatAnimation> offset;
    public final boolean hidden;

    public TrimPathModel(int type, AnimatableValue<Float, FloatAnimation> start, AnimatableValue<Float, FloatAnimation> end,
            AnimatableValue<Float, FloatAnimation> offset, boolean hidden) {
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.hidden = hidden;
    }
}
