/**
 * Stand-in for Lottie Keyframe: one span of an animated value, from startValue at startProgress to
 * endValue at endProgress (progress runs 0..1 over the whole animation). A null endValue holds
 * startValue for the whole span.
 */
package app.keyframe;

public final class Keyframe<T> {
    public final T startValue;
    public final T endValue;
    public final float startProgress;
    public final float endProgress;

    public Keyframe(T startValue, T endValue, float startProgress, float endProgress) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
    }

    /** The value at the far end of the span: endValue, or startValue for a held keyframe. */
    public T end() {
        return endValue != null ? endValue : startValue;
    }
}
