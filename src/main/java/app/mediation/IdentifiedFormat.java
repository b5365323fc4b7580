/** Stand-in for ExoPlayer's AviChunk: a chunk of an AVI file, known by its FourCC type. */
package app.mediation;

/**
 * Gives a chunk's four-character type as one int, so it can be compared with a constant.
 */
public interface IdentifiedFormat {
    /** The chunk's FourCC, read little-endian. */
    int getFormatId();
}
