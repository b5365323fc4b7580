/** Stand-in for Firebase encoders' Protobuf annotation: the protobuf field number of a descriptor. */
package protobuf;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Protobuf {
    int tag();
}
