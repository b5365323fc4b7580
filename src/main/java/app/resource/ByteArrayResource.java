/*
 * Exposes a non-null byte array through the Resource interface and reports the array's length as
 * its size.
 */
package app.resource;

import app.engine.Resource;

import java.util.Objects;

/**
 * Resource wrapping a native {@code byte[]}
 */
public final class ByteArrayResource implements Resource<byte[]> {
	
    public final byte[] bytes;

    public ByteArrayResource(byte[] argument) {
        bytes = Objects.requireNonNull(argument, "Argument must not be null");
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        // Returns the held array itself, not a copy. recycle leaves it untouched.
        return bytes;
    }

    @Override
    public void recycle() {}
}
