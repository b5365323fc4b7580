/** Stand-in for commons-io FileUtils (cleanDirectory, forceMkdir as createDirectory); app.io.FileHelper extends it. */
package files;

import java.io.File;
import java.io.IOException;

public class FileHelper {
    /** Deletes everything inside the directory, keeping the directory. */
    public static void cleanDirectory(File directory) throws IOException {
        File[] children = directory.listFiles();
        if (children == null) {
            throw new IOException("Not a directory: " + directory);
        }
        for (File child : children) {
            // isDirectory follows a symbolic link, so a linked directory's contents are emptied
            // here, whereas commons-io deletes just the link.
            if (child.isDirectory()) {
                cleanDirectory(child);
            }
            if (!child.delete()) {
                throw new IOException("Unable to delete " + child);
            }
        }
    }

    /** Makes the directory and its missing parents; fails if a file stands in the way. */
    public static void createDirectory(File directory) throws IOException {
        if (!directory.mkdirs() && !directory.isDirectory()) {
            throw new IOException("Cannot create directory " + directory);
        }
    }
}
