/** Stand-in for ExoPlayer's Format: what an AVI stream-format chunk says about its stream; the code only keeps it. */
package app.mediation;

/**
 * Has no members; an instance is only held and passed along.
 */
public final class FormatDelegate {
}
