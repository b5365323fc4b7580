/** Stand-in for ExoPlayer's Format: what an AVI stream-format chunk says about its stream. */
package app.mediation;

public final class FormatDelegate {
    /** The stream's MIME type, e.g. "video/avc". */
    public final String sampleMimeType;

    public FormatDelegate(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
