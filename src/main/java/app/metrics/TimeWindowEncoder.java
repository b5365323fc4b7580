/*
 * Serializes a TimeWindow as two protobuf fields, start under number 1 and end under number 2,
 * using one shared stateless INSTANCE.
 */
package app.metrics;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import transport.TimeWindow;

import protobuf.Protobuf;
import protobuf.ProtobufTag;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class TimeWindowEncoder implements ObjectEncoder {
	
	public static final TimeWindowEncoder INSTANCE = new TimeWindowEncoder();
	public static final FieldDescriptor START_MS_DESCRIPTOR;
	public static final FieldDescriptor END_MS_DESCRIPTOR;

	// Each descriptor carries its protobuf field number as a property
	static {
		ProtobufTag startMsTag = new ProtobufTag(1);
		HashMap startMsProperties = new HashMap<>();
		startMsProperties.put(Protobuf.class, startMsTag);
		// The map is copied before it is wrapped, so the descriptor keeps its tag even if the
		// local map were changed afterwards.
		START_MS_DESCRIPTOR = new FieldDescriptor("startMs", Collections.unmodifiableMap(new HashMap<>(startMsProperties)), null);
		ProtobufTag endMsTag = new ProtobufTag(2);
		HashMap endMsProperties = new HashMap<>();
		endMsProperties.put(Protobuf.class, endMsTag);
		END_MS_DESCRIPTOR = new FieldDescriptor("endMs", Collections.unmodifiableMap(new HashMap<>(endMsProperties)), null);
	}

	@Override
	public void encode(Object value, Object encoderContext) throws IOException {
		TimeWindow timeWindow = (TimeWindow) value;
		ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
		// Start and end are passed through as stored. Nothing here checks that start precedes end,
		// so an inverted window is encoded as it is.
		objectEncoderContext.add(START_MS_DESCRIPTOR, timeWindow.startMs);
		objectEncoderContext.add(END_MS_DESCRIPTOR, timeWindow.endMs);
	}

}
