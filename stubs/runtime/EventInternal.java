/** Stand-in for Firebase DataTransport's EventInternal: one event with its encoded payload. */
package runtime;

import java.util.Map;

public abstract class EventInternal {
    /** EncodedPayload: the payload bytes and their encoding. */
    public static final class EncodedPayload {
        public final j5.Encoding encoding;
        public final byte[] bytes;

        public EncodedPayload(j5.Encoding encoding, byte[] bytes) {
            this.encoding = encoding;
            this.bytes = bytes;
        }
    }

    public abstract String getTransportName();

    public abstract EncodedPayload getEncodedPayload();

    public abstract long getEventMillis();

    public abstract long getUptimeMillis();

    public abstract Integer getCode();

    public abstract Map<String, String> getAutoMetadata();
}
