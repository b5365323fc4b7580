/**
 * Stand-in for Glide's StandardGifDecoder: reads a GIF's frames once (sizes, colour tables, delays,
 * disposal, LZW data) and renders the current frame on demand into a bitmap from the pool. Frames
 * are composed in order on one canvas, as GIF disposal needs, so going back to an earlier frame
 * renders again from the first.
 */
package decoder;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

import pools.BitmapPool;

public final class StandardGifDecoder implements AnimatedImageDecoder {
    /** Glide's floor: delays under 20 ms show for 100 ms, as browsers do. */
    static final int MIN_DELAY = 20, DEFAULT_DELAY = 100;

    final BitmapPool pool;
    final ArrayList<Frame> frames = new ArrayList<>();
    public final int width;
    public final int height;
    final int[] canvas;
    int[] saved;
    int framePointer = -1;
    int rendered = -1;

    /** One image of the GIF with its graphic control. */
    static final class Frame {
        int x, y, w, h, delay, disposal, transparent = -1, codeSize;
        boolean interlaced;
        int[] colors;
        byte[] data;
    }

    /** Reads the GIF; a file that is not a GIF has no frames. */
    public StandardGifDecoder(BitmapPool pool, byte[] gif) {
        this.pool = pool;
        ByteBuffer in = ByteBuffer.wrap(gif).order(ByteOrder.LITTLE_ENDIAN);
        boolean isGif = gif.length >= 13 && gif[0] == 'G' && gif[1] == 'I' && gif[2] == 'F';
        width = isGif ? in.getShort(6) & 0xffff : 0;
        height = isGif ? in.getShort(8) & 0xffff : 0;
        canvas = new int[width * height];
        if (!isGif) return;
        in.position(10);
        int packed = in.get() & 0xff;
        in.position(13);
        int[] global = (packed & 0x80) != 0 ? colors(in, packed) : null;
        Frame next = new Frame();
        try {
            while (in.hasRemaining()) {
                int block = in.get() & 0xff;
                if (block == 0x3B) break;
                if (block == 0x21 && (in.get() & 0xff) == 0xF9) {
                    // Graphic control: disposal, transparency and the delay in hundredths of a second.
                    in.get();
                    int flags = in.get() & 0xff;
                    next.disposal = (flags >> 2) & 7;
                    int delay = (in.getShort() & 0xffff) * 10;
                    next.delay = delay < MIN_DELAY ? DEFAULT_DELAY : delay;
                    int transparent = in.get() & 0xff;
                    if ((flags & 1) != 0) next.transparent = transparent;
                    subBlocks(in);
                } else if (block == 0x21) {
                    // Every other extension is skipped whole, the NETSCAPE looping block among
                    // them, so no loop count is kept the way Glide's header parser keeps it.
                    subBlocks(in);
                } else if (block == 0x2C) {
                    Frame frame = next;
                    frame.x = in.getShort() & 0xffff;
                    frame.y = in.getShort() & 0xffff;
                    frame.w = in.getShort() & 0xffff;
                    frame.h = in.getShort() & 0xffff;
                    int imagePacked = in.get() & 0xff;
                    frame.interlaced = (imagePacked & 0x40) != 0;
                    frame.colors = (imagePacked & 0x80) != 0 ? colors(in, imagePacked) : global;
                    frame.codeSize = in.get() & 0xff;
                    frame.data = subBlocks(in);
                    if (frame.delay == 0) frame.delay = DEFAULT_DELAY;
                    // A frame with neither a local nor a global colour table is dropped here,
                    // whereas Glide's decoder keeps it and returns null from getNextFrame when
                    // that frame is reached.
                    if (frame.colors != null) frames.add(frame);
                    next = new Frame();
                } else {
                    break;
                }
            }
        } catch (RuntimeException truncated) {
            // A cut-off file keeps the frames read whole.
        }
    }

    static int[] colors(ByteBuffer in, int packed) {
        int[] colors = new int[2 << (packed & 7)];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = 0xff000000 | (in.get() & 0xff) << 16 | (in.get() & 0xff) << 8 | (in.get() & 0xff);
        }
        return colors;
    }

    /** The data of a run of sub-blocks, up to its empty block. */
    static byte[] subBlocks(ByteBuffer in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int n = in.get() & 0xff; n > 0; n = in.get() & 0xff) {
            byte[] block = new byte[n];
            in.get(block);
            out.write(block, 0, n);
        }
        return out.toByteArray();
    }

    @Override
    public int getCurrentFrameIndex() {
        return framePointer;
    }

    @Override
    public void advance() {
        if (!frames.isEmpty()) framePointer = (framePointer + 1) % frames.size();
    }

    @Override
    public int getNextDelay() {
        return framePointer < 0 || frames.isEmpty() ? 0 : frames.get(framePointer).delay;
    }

    @Override
    public synchronized Bitmap getNextFrame() {
        if (framePointer < 0 || frames.isEmpty()) return null;
        if (framePointer <= rendered) {
            Arrays.fill(canvas, 0);
            rendered = -1;
        }
        while (rendered < framePointer) render(++rendered);
        // The bitmap is always the GIF's full size, because there is no sample size here like the
        // one Glide's decoder uses to scale frames down.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(canvas, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** Disposes of the frame before, then draws this one's opaque pixels over the canvas. */
    void render(int index) {
        if (index > 0) {
            Frame previous = frames.get(index - 1);
            if (previous.disposal == 2) {
                // The area is always cleared to transparent black, whereas Glide fills it with the
                // GIF's background colour unless the frame being drawn has transparency.
                fill(previous);
            } else if (previous.disposal == 3 && saved != null) {
                System.arraycopy(saved, 0, canvas, 0, canvas.length);
            }
        }
        Frame frame = frames.get(index);
        if (frame.disposal == 3) saved = canvas.clone();
        byte[] pixels = lzw(frame.data, frame.codeSize, frame.w * frame.h);
        for (int row = 0; row < frame.h; row++) {
            int y = frame.y + (frame.interlaced ? interlacedRow(row, frame.h) : row);
            if (y >= height) continue;
            for (int col = 0; col < frame.w && frame.x + col < width; col++) {
                int index8 = pixels[row * frame.w + col] & 0xff;
                if (index8 != frame.transparent && index8 < frame.colors.length) {
                    canvas[y * width + frame.x + col] = frame.colors[index8];
                }
            }
        }
    }

    void fill(Frame frame) {
        for (int y = frame.y; y < Math.min(height, frame.y + frame.h); y++) {
            Arrays.fill(canvas, y * width + frame.x, y * width + Math.min(width, frame.x + frame.w), 0);
        }
    }

    /** The image row of the n-th stored row: every 8th from 0, every 8th from 4, every 4th from 2, every 2nd from 1. */
    static int interlacedRow(int n, int h) {
        int[] start = {0, 4, 2, 1}, step = {8, 8, 4, 2};
        for (int pass = 0; pass < 4; pass++) {
            int rows = (h - start[pass] + step[pass] - 1) / step[pass];
            if (n < rows) return start[pass] + n * step[pass];
            n -= rows;
        }
        return 0;
    }

    /** Decodes LZW codes (least significant bit first, growing from codeSize + 1 bits to 12) into colour indexes. */
    static byte[] lzw(byte[] data, int codeSize, int count) {
        byte[] out = new byte[count];
        int clear = 1 << codeSize, end = clear + 1;
        short[] prefix = new short[4096];
        byte[] suffix = new byte[4096];
        byte[] stack = new byte[4097];
        for (int i = 0; i < clear; i++) suffix[i] = (byte) i;
        int size = codeSize + 1, available = clear + 2, old = -1, first = 0, bits = 0, datum = 0, pos = 0, n = 0;
        while (n < count) {
            while (bits < size) {
                if (pos >= data.length) return out;
                datum |= (data[pos++] & 0xff) << bits;
                bits += 8;
            }
            int code = datum & ((1 << size) - 1);
            datum >>>= size;
            bits -= size;
            if (code == clear) {
                size = codeSize + 1;
                available = clear + 2;
                old = -1;
                continue;
            }
            if (code == end || code > available) break;
            if (old == -1) {
                if (code >= clear) break;
                out[n++] = suffix[code];
                old = first = code;
                continue;
            }
            int in = code, top = 0;
            if (code == available) {
                // The code being defined: the previous string plus its own first index.
                stack[top++] = (byte) first;
                code = old;
            }
            while (code >= clear) {
                stack[top++] = suffix[code];
                code = prefix[code];
            }
            first = suffix[code] & 0xff;
            stack[top++] = (byte) first;
            if (available < 4096) {
                prefix[available] = (short) old;
                suffix[available] = (byte) first;
                available++;
                if (available == 1 << size && size < 12) size++;
            }
            while (top > 0 && n < count) out[n++] = stack[--top];
            old = in;
        }
        return out;
    }
}
