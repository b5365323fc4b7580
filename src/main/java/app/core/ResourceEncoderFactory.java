/*
 * An encoder of Resource-wrapped values that also picks an EncodeStrategy from Options.
 */
package app.core;

import app.engine.Resource;

public interface ResourceEncoderFactory<T> extends FileEncoder<Resource<T>> {
    EncodeStrategy getEncodeStrategy(Options options);
}
