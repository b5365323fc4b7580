/*
 * Builds a GIF in memory and checks that its first frame decodes red. It then runs FrameLoader
 * against Robolectric's main looper, recording each frame delivered to the listener. Between steps
 * the test waits for the loader thread, then moves the looper clock by each frame's delay. This
 * lets it assert both the order of colors and the reuse of the first bitmap.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.Transformation;
import app.engine.Resource;
import decoder.StandardGifDecoder;

/** Plays a two-frame GIF, written here byte by byte, through the frame loader. */
@RunWith(RobolectricTestRunner.class)
public class FrameLoaderTest {

    /** A 2x2 GIF: a red frame shown 100 ms, then a blue one shown 200 ms. */
    static byte[] twoFrameGif() {
        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        // GIF89a header and logical screen descriptor for a 2x2 canvas, with a global color table.
        gif.writeBytes(new byte[] {'G', 'I', 'F', '8', '9', 'a', 2, 0, 2, 0, (byte) 0x80, 0, 0});
        gif.writeBytes(new byte[] {(byte) 255, 0, 0, 0, 0, (byte) 255});
        for (int index = 0; index < 2; index++) {
            // One graphic control extension per frame. The delay byte is in hundredths of a
            // second: 10 + 10 * index gives 10 for frame 0 and 20 for frame 1, that is 100 and 200
            // ms.
            gif.writeBytes(new byte[] {0x21, (byte) 0xF9, 4, 0, (byte) (10 + 10 * index), 0, 0, 0});
            // The image descriptor covers the whole 2x2 canvas, and the trailing byte is the LZW
            // minimum code size.
            gif.writeBytes(new byte[] {0x2C, 0, 0, 0, 0, 2, 0, 2, 0, 0, 2});
            // LZW: four 3-bit pixel codes, each after a clear code (4) so the code size stays, then the end (5).
            long bits = 0;
            // Nine 3-bit codes are packed low bits first. Even i is clear code 4, odd i is the
            // pixel index (0 for frame 0, 1 for frame 1), and i = 8 is end code 5. That makes 27
            // bits, which fit in the four bytes written next.
            for (int i = 0; i < 9; i++) bits |= (long) (i == 8 ? 5 : i % 2 == 0 ? 4 : index) << (3 * i);
            // A data sub-block of length 4 holding the low 32 bits of bits, then a zero-length
            // block that ends the frame's image data.
            gif.writeBytes(new byte[] {4, (byte) bits, (byte) (bits >> 8), (byte) (bits >> 16), (byte) (bits >> 24), 0});
        }
        // 0x3B is the GIF trailer that ends the stream.
        gif.write(0x3B);
        return gif.toByteArray();
    }

    @Test
    public void decodesEachNextFrameIntoAPooledBitmapAtItsTime() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Glide glide = Glide.with(context).r;
        StandardGifDecoder gif = new StandardGifDecoder(glide.r, twoFrameGif());
        // advance has to come before getNextFrame, so that the decoder is on frame 0 when it
        // decodes.
        gif.advance();
        Bitmap first = gif.getNextFrame();
        assertEquals(Color.RED, first.getPixel(1, 1));

        // An identity transformation returns each resource as is, so the listener sees the decoded
        // bitmap objects themselves and can compare them by identity.
        Transformation<Bitmap> unchanged = new Transformation<Bitmap>() {
            @Override
            public Resource<Bitmap> transform(Context c, Resource<Bitmap> resource, int w, int h) {
                return resource;
            }

            @Override
            public void updateDigest(MessageDigest digest) {
            }
        };
        // The loader is handed the already decoded red bitmap as its first frame.
        FrameLoader loader = new FrameLoader(glide, gif, 2, 2, unchanged, first);
        List<Integer> colors = new ArrayList<>();
        List<Bitmap> bitmaps = new ArrayList<>();
        // current is read when the listener is called, so each entry is the frame just delivered.
        loader.callbacks.add((FrameLoader.FrameReadyListener) () -> {
            colors.add(loader.current.bitmap.getPixel(0, 0));
            bitmaps.add(loader.current.bitmap);
        });
        // Setting isRunning and calling scheduleNextFrame starts decoding the next frame off the
        // main thread.
        loader.isRunning = true;
        loader.scheduleNextFrame();

        // Blue shows after red's 100 ms, red again after blue's 200 ms: the loop comes back to the first.
        awaitLoaded(loader);
        idle(100);
        awaitLoaded(loader);
        idle(200);
        loader.isRunning = false;
        awaitLoaded(loader); // leaves no frame to come in another test
        // Only the first two deliveries are compared, since the loop may deliver more before it
        // stops.
        assertEquals(List.of(Color.BLUE, Color.RED), colors.subList(0, 2));
        // The first frame went back to the pool once blue replaced it, and red was decoded into it again.
        assertSame(first, bitmaps.get(1));
    }

    /** Waits for the loader thread's frame to reach the main thread, without moving the clock. */
    static void awaitLoaded(FrameLoader loader) throws InterruptedException {
        // Polls up to 1000 times, 5 ms apart (about 5 s), idling the looper without moving its
        // clock. Posted work runs, but no frame's delay runs out.
        for (int i = 0; loader.pendingFrame.bitmap == null && i < 1000; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void idle(long millis) {
        // idleFor advances the paused looper's clock and runs the messages that fall due within
        // the span, such as the next frame's timed display.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
