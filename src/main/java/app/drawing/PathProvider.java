/*
 * A shape piece that hands out the Path that its group's strokes and fills draw.
 */
package app.drawing;

import android.graphics.Path;

/** Stand-in for Lottie's PathContent interface: a content that gives a Path for strokes and fills to draw. */
public interface PathProvider extends Content {
    Path getPath();
}
