/**
 * Stand-in for Lottie BaseKeyframeAnimation: turns a list of keyframes of K into a value of A at the
 * progress its layer sets, and tells its listeners each time that progress (or the value callback
 * that overrides it) changes.
 */
package app.keyframe;

import java.util.ArrayList;
import java.util.List;

import app.value.ValueCallback;

public abstract class KeyframeAnimation<K, A> {
    /** Hears that an animation's value may have changed. */
    public interface UpdateListener {
        void onValueChanged();
    }

    private final List<UpdateListener> listeners = new ArrayList<>();
    protected final List<Keyframe<K>> keyframes;
    protected float progress;
    protected ValueCallback<A> valueCallback;

    protected KeyframeAnimation(List<Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(UpdateListener listener) {
        listeners.add(listener);
    }

    /** Moves to the given progress (0..1); listeners hear only a real change. */
    public void setProgress(float progress) {
        // No clamping here, while Lottie's setProgress returns early on an empty keyframe list and
        // limits progress to the keyframes' span.
        if (progress == this.progress)
            return;
        this.progress = progress;
        notifyListeners();
    }

    /** Replaces the keyframed value by the callback's (null restores the keyframes). */
    public void setValueCallback(ValueCallback<A> callback) {
        this.valueCallback = callback;
        notifyListeners();
    }

    protected void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++)
            listeners.get(i).onValueChanged();
    }

    /** The keyframe whose span holds the progress: the first before it starts, the last after. */
    public Keyframe<K> currentKeyframe() {
        if (keyframes.isEmpty())
            return null;
        for (Keyframe<K> keyframe : keyframes)
            if (progress < keyframe.endProgress)
                return keyframe;
        return keyframes.get(keyframes.size() - 1);
    }

    /** How far (0..1) the progress has come through the current keyframe's span. */
    public float keyframeProgress() {
        Keyframe<K> keyframe = currentKeyframe();
        if (keyframe == null || keyframe.endProgress <= keyframe.startProgress)
            return 0f;
        // The fraction stays linear, while Lottie passes it through the keyframe's interpolator,
        // so eased keyframes move differently here.
        float fraction = (progress - keyframe.startProgress) / (keyframe.endProgress - keyframe.startProgress);
        return Math.max(0f, Math.min(1f, fraction));
    }

    /** The callback's value if one is set, else the current keyframe's value; null without keyframes. */
    public A getValue() {
        if (valueCallback != null)
            return valueCallback.getValue(progress);
        Keyframe<K> keyframe = currentKeyframe();
        return keyframe == null ? null : getValue(keyframe, keyframeProgress());
    }

    /** The value part way (0..1) through one keyframe. */
    protected abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
