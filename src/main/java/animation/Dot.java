/*
 * Mutable geometry of one bar: x, y and height may be changed, and update rebuilds rect from them,
 * while startX and startY keep the position given at construction.
 */
package animation;

import android.graphics.RectF;

/**
 * One bar of the voice-search view (vendored SpeechRecognitionView, RecognitionBar): a rounded
 * bar centred on (x, y), height pixels high out of at most maxHeight, drawn in rect.
 */
public final class Dot {
    public int x;
    public int y;
    public final int startX;
    public final int startY;
    /** Height now. */
    public int height;
    /** Greatest height. */
    public final int maxHeight;
    public final int radius;
    public final RectF rect = new RectF();

    public Dot(int x, int y, int height, int maxHeight, int radius) {
        this.x = x;
        this.y = y;
        this.startX = x;
        this.startY = y;
        this.height = height;
        this.maxHeight = maxHeight;
        this.radius = radius;
        update();
    }

    /** Puts rect around the bar's centre and height. */
    public final void update() {
        // The width is twice the radius, so x 10, y 50, height 20 and radius 3 give the rect 7,
        // 40, 13, 60.
        rect.set(x - radius, y - height / 2f, x + radius, y + height / 2f);
    }
}
