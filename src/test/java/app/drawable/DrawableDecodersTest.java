/*
 * Tests for the drawable decoders: AnimatedWebpDecoder recognising and decoding animated WebP from
 * buffers and streams, DrawableDecoder passing drawables through as copies for each caller, and
 * ThemedDrawableLoader loading a package drawable with or without a theme. The WebP inputs are
 * built in memory. stillWebp lets the platform encode a 4x4 bitmap. animatedWebp wraps the image
 * chunks of such stills in a RIFF file with a VP8X chunk, an ANIM chunk and one ANMF frame chunk
 * per still, using le and chunk for the little-endian fields and the padding.
 */
package app.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.norvolor.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.Options;
import app.engine.Resource;

@RunWith(RobolectricTestRunner.class)
public class DrawableDecodersTest {

    /** A 4x4 still WebP, as the platform encodes it. */
    static byte[] stillWebp() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, out);
        return out.toByteArray();
    }

    static void le(ByteArrayOutputStream out, int value, int bytes) {
        // Writes the lowest byte first, one byte per step; ByteArrayOutputStream.write keeps only
        // the low 8 bits, so le(out, 0x010203, 3) writes 03 02 01.
        for (int i = 0; i < bytes; i++) out.write(value >> (8 * i));
    }

    static void chunk(ByteArrayOutputStream out, String tag, ByteArrayOutputStream data) {
        out.writeBytes(tag.getBytes());
        // The size field holds the unpadded payload length.
        le(out, data.size(), 4);
        out.writeBytes(data.toByteArray());
        // RIFF chunks start at even offsets, so an odd payload gets one zero pad byte that the
        // size field doesn't count; a 13-byte payload takes 8 + 13 + 1 = 22 bytes.
        if (data.size() % 2 == 1) out.write(0);
    }

    /** A 4x4 animated WebP: the header with the animation flag, then each still's image chunks as a frame. */
    static byte[] animatedWebp(byte[]... stills) {
        ByteArrayOutputStream body = new ByteArrayOutputStream(), header = new ByteArrayOutputStream();
        body.writeBytes("WEBP".getBytes());
        header.write(0x12); // alpha and animation
        // Three 24-bit fields: a reserved zero, then canvas width - 1 and height - 1, which makes
        // the canvas 4x4.
        for (int value : new int[] {0, 3, 3}) le(header, value, 3);
        chunk(body, "VP8X", header);
        // Six zero bytes form the ANIM payload, its background colour and loop count.
        chunk(body, "ANIM", new ByteArrayOutputStream(6) {{ writeBytes(new byte[6]); }});
        for (byte[] still : stills) {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            for (int value : new int[] {0, 0, 3, 3, 100}) le(frame, value, 3); // place, size - 1, 100 ms
            // The frame's flag byte, with all bits clear.
            frame.write(0);
            // Starts at 12 to skip RIFF, the file size and WEBP. Each step jumps over a chunk's
            // 8-byte header plus its payload rounded up to even, and the loop ends when no full
            // header is left.
            for (int i = 12, whole; i + 8 <= still.length; i += whole) {
                whole = 8 + ((ByteBuffer.wrap(still, i + 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() + 1) & ~1);
                // Only the image data chunks VP8, VP8L and ALPH are copied into the frame; any
                // other chunk of the still is skipped.
                if (new String(still, i, 4).matches("VP8[ L]|ALPH")) frame.write(still, i, whole);
            }
            chunk(body, "ANMF", frame);
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.writeBytes("RIFF".getBytes());
        // The RIFF size counts everything after the size field, which is the body including WEBP.
        le(file, body.size(), 4);
        file.writeBytes(body.toByteArray());
        return file.toByteArray();
    }

    @Test
    public void recognisesAndDecodesAnAnimatedWebp() throws IOException {
        AnimatedWebpDecoder decoder = new AnimatedWebpDecoder(List.of(new DefaultImageHeaderParser()), null);
        AnimatedWebpDecoder.ByteBufferDecoder buffers = new AnimatedWebpDecoder.ByteBufferDecoder(decoder);
        byte[] still = stillWebp();
        byte[] animated = animatedWebp(still, still);
        Options options = new Options();

        // The same decoder accepts the built animation but turns down a plain still.
        assertTrue(buffers.handles(ByteBuffer.wrap(animated), options));
        assertFalse(buffers.handles(ByteBuffer.wrap(still), options));

        Resource resource = buffers.decode(ByteBuffer.wrap(animated), 4, 4, options);
        assertTrue(resource.get() instanceof AnimatedImageDrawable);
        assertEquals(4, ((Drawable) resource.get()).getIntrinsicWidth());
        // The expected size is 4 × 4 pixels × 4 bytes × 2 = 128.
        assertEquals(4 * 4 * 4 * 2, resource.getSize());
        resource.recycle();

        // The stream form reads the stream whole and scales to fit the asked size.
        Resource fromStream = new AnimatedWebpDecoder.StreamDecoder(decoder)
                .decode(new ByteArrayInputStream(animated), 2, 2, options);
        assertEquals(2, ((Drawable) fromStream.get()).getIntrinsicHeight());

        try {
            // Called directly with a still source, the decoder gets a drawable that is not
            // animated and throws.
            decoder.decode(ImageDecoder.createSource(ByteBuffer.wrap(still)), 4, 4, options);
            fail("a still WebP is no animation");
        } catch (IOException expected) {
            assertTrue(expected.getMessage().startsWith("Received unexpected drawable type for animated webp"));
        }
    }

    @Test
    public void passesADrawableThroughAndGivesEachCallerItsOwn() {
        DrawableDecoder decoder = new DrawableDecoder();
        Options options = new Options();
        BitmapDrawable drawable = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(),
                Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888));
        assertTrue(decoder.handles(drawable, options));
        // A null drawable decodes to a null resource rather than throwing.
        assertNull(decoder.decode(null, 3, 2, options));

        DrawableResource resource = (DrawableResource) decoder.decode(drawable, 3, 2, options);
        resource.initialize();
        BitmapDrawable one = (BitmapDrawable) resource.get();
        // Each get() answers a new drawable object, yet the copies share the source bitmap.
        assertNotSame(one, resource.get());
        assertSame(drawable.getBitmap(), one.getBitmap());

        // A drawable with no constant state can't be copied, so every caller shares it.
        Drawable plain = new GradientDrawable() {
            @Override
            public ConstantState getConstantState() {
                return null;
            }
        };
        assertSame(plain, decoder.decode(plain, 1, 1, options).get());
    }

    @Test
    public void loadsADrawableFromThePackagesResourcesWithATheme() {
        Context context = RuntimeEnvironment.getApplication();
        // Tried with the app theme and with null; both must give the same white dot.
        for (Resources.Theme theme : new Resources.Theme[] {context.getTheme(), null}) {
            Drawable dot = ThemedDrawableLoader.loadDrawable(context, context, R.drawable.color_dot, theme);
            assertEquals(Color.WHITE, ((GradientDrawable) dot).getColor().getDefaultColor());
        }
    }
}
