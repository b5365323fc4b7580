/** Stand-in for commons-io FileUtils under this name: files.FileHelper, with forceMkdir and copyInputStreamToFile. */
package app.io;

import ioutils.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileHelper extends files.FileHelper {
    /** createDirectory, under this name. */
    public static void ensureDirectory(File directory) throws IOException {
        createDirectory(directory);
    }

    /** Writes the stream to file, making its directory, and closes the stream. */
    public static void copyStream(InputStream in, File file) throws IOException {
        try (InputStream source = in) {
            createDirectory(file.getParentFile());
            try (OutputStream out = new FileOutputStream(file)) {
                IoUtils.copy(source, out);
            }
        }
    }
}
