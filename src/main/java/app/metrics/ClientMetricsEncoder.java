/*
 * Serializes a ClientMetrics object into an encoder context as four protobuf fields numbered 1 to
 * 4: window, log-source metrics, global metrics and app namespace. The shared INSTANCE holds no
 * state. The static descriptors pair each field name with its ProtobufTag, and encode passes each
 * raw field value to the context in that order.
 */
package app.metrics;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import transport.ClientMetrics;

import protobuf.Protobuf;
import protobuf.ProtobufTag;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class ClientMetricsEncoder implements ObjectEncoder {
	
	public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
	public static final FieldDescriptor WINDOW_DESCRIPTOR;
	public static final FieldDescriptor LOG_SOURCE_METRICS_DESCRIPTOR;
	public static final FieldDescriptor GLOBAL_METRICS_DESCRIPTOR;
	public static final FieldDescriptor APP_NAMESPACE_DESCRIPTOR;

	// Each descriptor carries its protobuf field number as a property
	static {
		ProtobufTag windowTag = new ProtobufTag(1);
		HashMap windowProperties = new HashMap<>();
		windowProperties.put(Protobuf.class, windowTag);
		// The properties map is copied and then wrapped as unmodifiable, so the descriptor's map
		// cannot be changed through the descriptor or by later edits to the local map.
		WINDOW_DESCRIPTOR = new FieldDescriptor("window", Collections.unmodifiableMap(new HashMap<>(windowProperties)), null);
		ProtobufTag logSourceMetricsTag = new ProtobufTag(2);
		HashMap logSourceMetricsProperties = new HashMap<>();
		logSourceMetricsProperties.put(Protobuf.class, logSourceMetricsTag);
		LOG_SOURCE_METRICS_DESCRIPTOR = new FieldDescriptor("logSourceMetrics", Collections.unmodifiableMap(new HashMap<>(logSourceMetricsProperties)), null);
		ProtobufTag globalMetricsTag = new ProtobufTag(3);
		HashMap globalMetricsProperties = new HashMap<>();
		globalMetricsProperties.put(Protobuf.class, globalMetricsTag);
		GLOBAL_METRICS_DESCRIPTOR = new FieldDescriptor("globalMetrics", Collections.unmodifiableMap(new HashMap<>(globalMetricsProperties)), null);
		// Field numbers must stay stable because protobuf readers decode by number. Renumbering
		// appNamespace from 4 would make existing data parse as a different field.
		ProtobufTag appNamespaceTag = new ProtobufTag(4);
		HashMap appNamespaceProperties = new HashMap<>();
		appNamespaceProperties.put(Protobuf.class, appNamespaceTag);
		APP_NAMESPACE_DESCRIPTOR = new FieldDescriptor("appNamespace", Collections.unmodifiableMap(new HashMap<>(appNamespaceProperties)), null);
	}

	@Override
	public void encode(Object value, Object encoderContext) throws IOException {
		// Both casts throw ClassCastException on a wrong type, before any field is added.
		ClientMetrics clientMetrics = (ClientMetrics) value;
		ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
		objectEncoderContext.add(WINDOW_DESCRIPTOR, clientMetrics.window);
		objectEncoderContext.add(LOG_SOURCE_METRICS_DESCRIPTOR, clientMetrics.logSourceMetrics);
		objectEncoderContext.add(GLOBAL_METRICS_DESCRIPTOR, clientMetrics.globalMetrics);
		objectEncoderContext.add(APP_NAMESPACE_DESCRIPTOR, clientMetrics.appNamespace);
	}

}
