/**
 * Stand-in for Lottie LottieValueCallback: gives a property's value in place of its keyframes. The
 * base gives one fixed value; a subclass may work it out from the animation's progress.
 */
package app.value;

public class ValueCallback<T> {
    public T value;

    public ValueCallback(T value) {
        this.value = value;
    }

    /** The value at the animation's progress (0..1). */
    public T getValue(float progress) {
        // Lottie passes a LottieFrameInfo, not a bare progress.
        return value;
    }
}
