/**
 * Stand-in for Lottie ValueCallbackKeyframeAnimation: a value with no keyframes, taken from a value
 * callback, or the given default while the callback is cleared.
 */
package app.keyframe;

import java.util.Collections;

import app.value.ValueCallback;

public final class ValueCallbackAnimation<K, A> extends KeyframeAnimation<K, A> {
    private final A defaultValue;

    public ValueCallbackAnimation(ValueCallback<A> callback, A defaultValue) {
        super(Collections.emptyList());
        this.valueCallback = callback;
        this.defaultValue = defaultValue;
    }

    @Override
    public A getValue() {
        return valueCallback != null ? valueCallback.getValue(progress) : defaultValue;
    }

    @Override
    protected A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }
}
