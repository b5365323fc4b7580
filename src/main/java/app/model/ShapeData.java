/*
 * Stores outline coordinates in one flat array, blends two outlines for animation with lerp, and
 * turns one outline into an android Path with toPath.
 */
package app.model;

import android.graphics.Path;

/**
 * Stand-in for Lottie ShapeData: one outline made of cubic curves. points holds the start point
 * (x, y) and then six numbers per curve (control 1, control 2, end point); closed joins the end
 * back to the start.
 */
public final class ShapeData {
    public final float[] points;
    public final boolean closed;

    public ShapeData(float[] points, boolean closed) {
        this.points = points;
        this.closed = closed;
    }

    /**
     * The outline part way (0..1) from this one to other, point by point. Outlines of different
     * sizes can't be blended, so this one holds until the end.
     */
    public ShapeData lerp(ShapeData other, float fraction) {
        // The same object, or no progress at all, returns this without allocating.
        if (other == this || fraction <= 0f)
            return this;
        // When sizes differ, it switches to other only once fraction reaches 1.
        if (other.points.length != points.length)
            return fraction < 1f ? this : other;
        float[] blended = new float[points.length];
        for (int i = 0; i < blended.length; i++)
            blended[i] = points[i] + (other.points[i] - points[i]) * fraction;
        // Always keeps this outline's closed flag, even when other's differs.
        return new ShapeData(blended, closed);
    }

    public Path toPath() {
        Path path = new Path();
        // Needs at least two numbers; an empty array throws ArrayIndexOutOfBoundsException.
        path.moveTo(points[0], points[1]);
        // Stops once fewer than six numbers remain, so leftover numbers are ignored; for example,
        // 8 numbers give one curve from the start point.
        for (int i = 2; i + 5 < points.length; i += 6)
            path.cubicTo(points[i], points[i + 1], points[i + 2], points[i + 3], points[i + 4], points[i + 5]);
        if (closed)
            path.close();
        return path;
    }
}
