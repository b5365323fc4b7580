package app.core;

import java.io.IOException;

import app.engine.Resource;

/** Turns a source (a buffer, a stream, a drawable ...) into a resource (Glide's ResourceDecoder). */
public interface ResourceDecoder {
    /** Whether this decoder takes the source, e.g. from its header. */
    boolean handles(Object source, Options options) throws IOException;

    /** The resource, sized for width x height where the decoder scales. */
    Resource decode(Object source, int width, int height, Options options) throws IOException;
}
