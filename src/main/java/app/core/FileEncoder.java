/*
 * Declares how a value of type T is encoded into a File under given Options, returning a boolean.
 */
package app.core;

import java.io.File;

public interface FileEncoder<T> {
    boolean encode(T data, File file, Options options);
}
