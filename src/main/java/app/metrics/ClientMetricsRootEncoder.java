/*
 * Encodes a ClientMetricsRoot by writing the object returned by getClientMetrics as its single
 * field.
 */
package app.metrics;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ClientMetricsRootEncoder implements ObjectEncoder {
	
	public static final ClientMetricsRootEncoder INSTANCE = new ClientMetricsRootEncoder();
	/**
	 * Unlike the other encoders here, this descriptor is built from a name alone, with no
	 * ProtobufTag property attached.
	 */
	public static final FieldDescriptor CLIENT_METRICS_DESCRIPTOR = FieldDescriptor.of("clientMetrics");

	@Override
	public void encode(Object value, Object encoderContext) throws IOException {
		ClientMetricsRoot clientMetricsRoot = (ClientMetricsRoot) value;
		ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
		objectEncoderContext.add(CLIENT_METRICS_DESCRIPTOR, clientMetricsRoot.getClientMetrics());
	}

}
