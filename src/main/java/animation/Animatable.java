package animation;

/**
 * The voice-search bar animator under the name the readable classes use; b5.BarParamsAnimator is the one type.
 */
public interface Animatable extends b5.BarParamsAnimator {
}
