/** Stand-in for Firebase encoders' AtProtobuf implementation: a Protobuf property built in code. */
package protobuf;

import java.lang.annotation.Annotation;

public final class ProtobufTag implements Protobuf {
    private final int tag;

    public ProtobufTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }
}
