/*
 * Reads the whole input stream as text with the platform default charset and pairs it with a
 * ResponseSource built from the context's config. The result goes into the future from
 * immediateFuture, and the read happens on the calling thread.
 */
package app.mediation;

import java.io.InputStream;
import java.io.InputStreamReader;

import util.ReaderUtils;

public final class StreamResourceDecoder implements AsyncTransform {
    public final DecoderContext source;

    public StreamResourceDecoder(DecoderContext source) {
        this.source = source;
    }

    @Override
    public final ResultFuture decode(Object input) throws DecodeException {
        DecoderContext source = this.source;
        InputStream inputStream = (InputStream) input;
        return com.bumptech.glide.Futures.immediateFuture(new ParsedResponse(new ResponseSource(source.config, 6),
                ReaderUtils.readFully(new InputStreamReader(inputStream))));
    }
}
