package animation;

import android.graphics.RectF;

/**
 * One bar of the voice-search view (vendored SpeechRecognitionView, RecognitionBar): a rounded
 * bar centred on (x, y), d pixels high out of at most e, drawn in rect.
 */
public final class Dot {
    public int x;
    public int y;
    public final int startX;
    public final int startY;
    /** Height now. */
    public int d;
    /** Greatest height. */
    public final int e;
    public final int radius;
    public final RectF rect = new RectF();

    public Dot(int x, int y, int height, int maxHeight, int radius) {
        this.x = x;
        this.y = y;
        this.startX = x;
        this.startY = y;
        this.d = height;
        this.e = maxHeight;
        this.radius = radius;
        update();
    }

    /** Puts rect around the bar's centre and height. */
    public final void update() {
        rect.set(x - radius, y - d / 2f, x + radius, y + d / 2f);
    }
}
