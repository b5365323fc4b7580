/** Stand-in for Tink's XChaCha20Poly1305KeyFormat proto: version 1. */
package app.mediation;

public final class XChaChaKeyFormat implements ProtoMessage {
    /**
     * Shared default; parse never returns it and always builds a new instance.
     */
    private static final XChaChaKeyFormat DEFAULT = new XChaChaKeyFormat();
    public int version;

    public static XChaChaKeyFormat defaultInstance() {
        return DEFAULT;
    }

    /**
     * Parses the proto wire format; unknown fields are skipped. Broken input throws
     * IllegalArgumentException, as callers declare no checked exceptions.
     */
    public static XChaChaKeyFormat parse(ByteBlock bytes, ParseRegistry registry) {
        // An empty input skips the loop and returns a format with version 0.
        byte[] data = bytes.toByteArray();
        XChaChaKeyFormat format = new XChaChaKeyFormat();
        // A one-element array, so readVarint can advance the position the loop also reads.
        int[] pos = {0};
        while (pos[0] < data.length) {
            // A tag holds the field number shifted left by 3 plus the wire type in its low 3 bits;
            // for example, tag 8 is field 1, wire type 0.
            long tag = readVarint(data, pos);
            int wireType = (int) (tag & 7);
            // Only field 1 sent as a varint sets version; when field 1 appears again, the later
            // value overwrites the earlier one.
            if (tag >>> 3 == 1 && wireType == 0) {
                // The cast keeps the low 32 bits, so a varint beyond int range wraps.
                format.version = (int) readVarint(data, pos);
            } else if (wireType == 0) {
                readVarint(data, pos);
            } else if (wireType == 1 || wireType == 5) {
                // Fixed 64-bit and 32-bit fields are skipped by size; an overrun is caught by the
                // check after the branch.
                pos[0] += wireType == 1 ? 8 : 4;
            } else if (wireType == 2) {
                long length = readVarint(data, pos);
                // Checks before moving pos, so a negative length or one longer than what remains
                // fails instead of overflowing the int position.
                if (length < 0 || length > data.length - pos[0]) {
                    throw new IllegalArgumentException("Protocol message ended in the middle of a field");
                }
                pos[0] += (int) length;
            } else {
                // Wire types 3, 4, 6 and 7 land here and end the parse.
                throw new IllegalArgumentException("Protocol message had invalid wire type " + wireType);
            }
            // Only the fixed-size skips can get past the end, for example a 32-bit field with two
            // bytes left.
            if (pos[0] > data.length) {
                throw new IllegalArgumentException("Protocol message ended in the middle of a field");
            }
        }
        return format;
    }

    /** Reads a base-128 varint at pos[0] and moves pos past it. */
    private static long readVarint(byte[] data, int[] pos) {
        long value = 0;
        // At most ten bytes, shifts 0 through 63; each adds its low 7 bits, least significant
        // group first, so bytes 0xAC 0x02 give 44 + 2 × 128 = 300.
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= data.length) {
                throw new IllegalArgumentException("Protocol message ended in the middle of a varint");
            }
            byte b = data[pos[0]++];
            value |= (long) (b & 0x7F) << shift;
            // A byte with its high bit clear is non-negative as a signed byte, and it marks the
            // last byte of the varint.
            if (b >= 0) {
                return value;
            }
        }
        // Reached only when ten bytes in a row all have the high bit set.
        throw new IllegalArgumentException("Protocol message had a malformed varint");
    }

    @Override
    public XChaChaKeyFormat copy() {
        XChaChaKeyFormat copy = new XChaChaKeyFormat();
        copy.version = version;
        return copy;
    }
}
