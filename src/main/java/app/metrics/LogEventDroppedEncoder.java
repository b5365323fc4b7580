/*
 * Serializes a LogEventDropped as two protobuf fields, the dropped-event count and the reason. It
 * uses the shared INSTANCE and descriptors that are fixed when the class loads.
 */
package app.metrics;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import analytics.LogEventDropped;

import protobuf.Protobuf;
import protobuf.ProtobufTag;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class LogEventDroppedEncoder implements ObjectEncoder {
	
	public static final LogEventDroppedEncoder INSTANCE = new LogEventDroppedEncoder();
	public static final FieldDescriptor EVENTS_DROPPED_COUNT_DESCRIPTOR;
	public static final FieldDescriptor REASON_DESCRIPTOR;

	// Each descriptor carries its protobuf field number as a property
	static {
		ProtobufTag eventsDroppedCountTag = new ProtobufTag(1);
		HashMap eventsDroppedCountProperties = new HashMap<>();
		eventsDroppedCountProperties.put(Protobuf.class, eventsDroppedCountTag);
		EVENTS_DROPPED_COUNT_DESCRIPTOR = new FieldDescriptor("eventsDroppedCount", Collections.unmodifiableMap(new HashMap<>(eventsDroppedCountProperties)), null);
		// The reason field uses number 3, not 2. On the wire the number identifies the field, not
		// the declaration order, so it has to match the schema the reader uses.
		ProtobufTag reasonTag = new ProtobufTag(3);
		HashMap reasonProperties = new HashMap<>();
		reasonProperties.put(Protobuf.class, reasonTag);
		REASON_DESCRIPTOR = new FieldDescriptor("reason", Collections.unmodifiableMap(new HashMap<>(reasonProperties)), null);
	}

	@Override
	public void encode(Object value, Object encoderContext) throws IOException {
		LogEventDropped logEventDropped = (LogEventDropped) value;
		ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
		// The count is added first, then the reason. Each value goes to the context exactly as
		// read from the object, with no check for null or range.
		objectEncoderContext.add(EVENTS_DROPPED_COUNT_DESCRIPTOR, logEventDropped.eventsDroppedCount);
		objectEncoderContext.add(REASON_DESCRIPTOR, logEventDropped.reason);
	}

}
