/** Stand-in for Glide's GifDecoder: steps through an animation's frames and renders the current one. */
package decoder;

import android.graphics.Bitmap;

public interface AnimatedImageDecoder {
    /** The current frame rendered into a bitmap, or null when there is none. */
    Bitmap getNextFrame();

    /** How long the current frame shows, in milliseconds. */
    int getNextDelay();

    /** Moves to the next frame, after the last back to the first. */
    void advance();

    /** -1 before the first advance(). */
    int getCurrentFrameIndex();
}
