/*
 * Serializes StorageMetrics as a single protobuf field, number 1, through the shared stateless
 * INSTANCE. The descriptor is built once in the static block and is only read afterwards.
 */
package app.metrics;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import transport.StorageMetrics;

import protobuf.Protobuf;
import protobuf.ProtobufTag;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class StorageMetricsEncoder implements ObjectEncoder {
	
	public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
	public static final FieldDescriptor STORAGE_METRICS_DESCRIPTOR;

	// The descriptor carries its protobuf field number as a property
	static {
		ProtobufTag storageMetricsTag = new ProtobufTag(1);
		HashMap storageMetricsProperties = new HashMap<>();
		storageMetricsProperties.put(Protobuf.class, storageMetricsTag);
		STORAGE_METRICS_DESCRIPTOR = new FieldDescriptor("storageMetrics", Collections.unmodifiableMap(new HashMap<>(storageMetricsProperties)), null);
	}

	@Override
	public void encode(Object value, Object encoderContext) throws IOException {
		StorageMetrics storageMetrics = (StorageMetrics) value;
		ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
		// The value written under the storageMetrics descriptor is the object's cacheSize field,
		// so the context receives that value for tag 1. No other field of StorageMetrics is
		// written here.
		objectEncoderContext.add(STORAGE_METRICS_DESCRIPTOR, storageMetrics.cacheSize);
	}

}
