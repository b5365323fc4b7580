/*
 * Cuts a shape's Path down with each added trim in turn, so every visible trim works on what the
 * trim before it kept. apply reads each trim's current start, end and offset values and skips
 * hidden trims. trim measures the path, turns the three values into a window of its length, and
 * replaces the path's contents with the kept segments.
 */
package app.drawing;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Lottie CompoundTrimPathContent: the trim paths a shape takes, applied in the order
 * they were added, each cutting the path down to its part of the length.
 */
public final class PathMerger {
    /**
     * The order trims are added is the order apply runs them in.
     */
    private final List<TrimPathContent> trims = new ArrayList<>();

    public void addTrimPath(TrimPathContent trim) {
        trims.add(trim);
    }

    public void apply(Path path) {
        for (TrimPathContent trim : trims)
            if (!trim.hidden)
                trim(path, trim.start.getValue(), trim.end.getValue(), trim.offset.getValue());
    }

    /**
     * Keeps start..end percent of the first contour's length, moved on by offset degrees (360 is the
     * whole length); a part running past the end carries on from the start.
     */
    static void trim(Path path, float start, float end, float offset) {
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        // min and max let start lie past end, so 60 to 10 keeps the same span as 10 to 60.
        float from = Math.min(start, end) / 100f;
        float to = Math.max(start, end) / 100f;
        // A zero-length path, or a span covering the whole length, is left untouched.
        if (length == 0f || to - from >= 1f)
            return;
        // Example: start 10, end 60 and offset 90 give shift 0.25 + 0.1 = 0.35. The floor step
        // keeps shift in 0..1, so offset 450 also gives 0.35 and offset -90 gives 0.85.
        float shift = offset / 360f + from;
        shift -= (float) Math.floor(shift);
        // The window keeps its width: to becomes 0.6 + 0.35 - 0.1 = 0.85, so 0.35..0.85 of the
        // length is kept.
        to += shift - from;
        from = shift;
        Path kept = new Path();
        // Path.set copies the fill type too, so the trimmed part takes the path's own.
        kept.setFillType(path.getFillType());
        measure.getSegment(from * length, Math.min(to, 1f) * length, kept, true);
        // With offset 270 the window is 0.85..1.35. The first call keeps 0.85..1, and this call
        // adds 0..0.35 as its own contour after a moveTo.
        if (to > 1f)
            measure.getSegment(0f, (to - 1f) * length, kept, true);
        path.set(kept);
    }
}
