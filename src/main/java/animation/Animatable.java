package animation;

/**
 * The voice-search bar animator under the name the readable classes use; b5.a_2 is the one type.
 */
public interface Animatable extends b5.a_2 {
}
