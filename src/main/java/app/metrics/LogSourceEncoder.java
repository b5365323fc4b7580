/*
 * Serializes LogSourceMetrics as two protobuf fields: the log source under number 1 and the
 * dropped-event data under number 2. INSTANCE carries no state, so one encoder serves every call.
 */
package app.metrics;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import transport.LogSourceMetrics;

import protobuf.Protobuf;
import protobuf.ProtobufTag;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class LogSourceEncoder implements ObjectEncoder {
	
	public static final LogSourceEncoder INSTANCE = new LogSourceEncoder();
	public static final FieldDescriptor LOG_SOURCE_DESCRIPTOR;
	public static final FieldDescriptor LOG_EVENT_DROPPED_DESCRIPTOR;

	// Each descriptor carries its protobuf field number as a property
	static {
		ProtobufTag logSourceTag = new ProtobufTag(1);
		HashMap logSourceProperties = new HashMap<>();
		logSourceProperties.put(Protobuf.class, logSourceTag);
		// Each descriptor gets its own copied, unmodifiable property map, keyed by the Protobuf
		// class and holding only the tag.
		LOG_SOURCE_DESCRIPTOR = new FieldDescriptor("logSource", Collections.unmodifiableMap(new HashMap<>(logSourceProperties)), null);
		ProtobufTag logEventDroppedTag = new ProtobufTag(2);
		HashMap logEventDroppedProperties = new HashMap<>();
		logEventDroppedProperties.put(Protobuf.class, logEventDroppedTag);
		LOG_EVENT_DROPPED_DESCRIPTOR = new FieldDescriptor("logEventDropped", Collections.unmodifiableMap(new HashMap<>(logEventDroppedProperties)), null);
	}

	@Override
	public void encode(Object value, Object encoderContext) throws IOException {
		// A value of any other type throws ClassCastException here. Otherwise both fields are
		// added in tag order, with no null check on either value.
		LogSourceMetrics logSourceMetrics = (LogSourceMetrics) value;
		ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
		objectEncoderContext.add(LOG_SOURCE_DESCRIPTOR, logSourceMetrics.logSource);
		objectEncoderContext.add(LOG_EVENT_DROPPED_DESCRIPTOR, logSourceMetrics.logEventDropped);
	}

}
