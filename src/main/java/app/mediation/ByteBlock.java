/** Stand-in for protobuf's ByteString: an immutable run of bytes. */
package app.mediation;

import java.util.Arrays;

/**
 * Holds bytes that no caller can change. copyFrom copies its input, toByteArray hands out a copy,
 * and the array itself is never exposed, so equals and hashCode can work on contents.
 */
public final class ByteBlock {
    public static final ByteBlock EMPTY = new ByteBlock(new byte[0]);
    private final byte[] bytes;

    /**
     * The constructor is private and does not copy, so only copyFrom and EMPTY supply arrays, and
     * both arrays are fresh.
     */
    private ByteBlock(byte[] bytes) {
        this.bytes = bytes;
    }

    /** A copy of length bytes of data from offset. */
    public static ByteBlock copyFrom(byte[] data, int offset, int length) {
        // Example: data {1,2,3,4} with offset 1 and length 2 gives {2,3}.
        return new ByteBlock(Arrays.copyOfRange(data, offset, offset + length));
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        // Equal contents make equal blocks, whichever arrays hold them.
        return other instanceof ByteBlock && Arrays.equals(bytes, ((ByteBlock) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
