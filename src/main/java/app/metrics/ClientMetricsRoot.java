/*
 * Subclasses supply the ClientMetrics an encoder reads; the class itself holds no state.
 */
package app.metrics;

import transport.ClientMetrics;

/**
 * Stand-in for Firebase DataTransport's encoder root (ProtoEncoderDoNotUse): the holder from which
 * ClientMetricsRootEncoder starts, handing on its ClientMetrics.
 */
public abstract class ClientMetricsRoot {
    public abstract ClientMetrics getClientMetrics();
}
