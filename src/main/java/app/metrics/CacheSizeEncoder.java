/*
 * Serializes a CacheSize into an encoder context as two protobuf fields: the current size under
 * field 1 and the maximum size under field 2. The shared INSTANCE is the encoder to register. Its
 * static descriptors are built once when the class loads, and encode only reads them.
 */
package app.metrics;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import transport.CacheSize;

import protobuf.Protobuf;
import protobuf.ProtobufTag;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class CacheSizeEncoder implements ObjectEncoder {
	
	/**
	 * INSTANCE is created before the static block below runs. That order is harmless only because
	 * construction reads no descriptor.
	 */
	public static final CacheSizeEncoder INSTANCE = new CacheSizeEncoder();
	public static final FieldDescriptor CURRENT_CACHE_SIZE_BYTES_DESCRIPTOR;
	public static final FieldDescriptor MAX_CACHE_SIZE_BYTES_DESCRIPTOR;

	// Each descriptor carries its protobuf field number as a property
	static {
		ProtobufTag currentCacheSizeBytesTag = new ProtobufTag(1);
		HashMap currentCacheSizeBytesProperties = new HashMap<>();
		currentCacheSizeBytesProperties.put(Protobuf.class, currentCacheSizeBytesTag);
		CURRENT_CACHE_SIZE_BYTES_DESCRIPTOR = new FieldDescriptor("currentCacheSizeBytes", Collections.unmodifiableMap(new HashMap<>(currentCacheSizeBytesProperties)), null);
		ProtobufTag maxCacheSizeBytesTag = new ProtobufTag(2);
		HashMap maxCacheSizeBytesProperties = new HashMap<>();
		maxCacheSizeBytesProperties.put(Protobuf.class, maxCacheSizeBytesTag);
		MAX_CACHE_SIZE_BYTES_DESCRIPTOR = new FieldDescriptor("maxCacheSizeBytes", Collections.unmodifiableMap(new HashMap<>(maxCacheSizeBytesProperties)), null);
	}

	@Override
	public void encode(Object value, Object encoderContext) throws IOException {
		// A value that is not a CacheSize, or a context that is not an ObjectEncoderContext, fails
		// here with ClassCastException before anything is written.
		CacheSize cacheSize = (CacheSize) value;
		ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
		objectEncoderContext.add(CURRENT_CACHE_SIZE_BYTES_DESCRIPTOR, cacheSize.currentCacheSizeBytes);
		objectEncoderContext.add(MAX_CACHE_SIZE_BYTES_DESCRIPTOR, cacheSize.maxCacheSizeBytes);
	}

}
