/** Stand-in for commons-io FilenameUtils' internals: the null-byte check and the last separator's index. */
package files;

public final class FileNames {
    /** Rejects a name holding a null byte, which would cut the path short. */
    public static void checkName(String name) {
        if (name.indexOf(0) >= 0) {
            throw new IllegalArgumentException("Null byte present in file/path name.");
        }
    }

    /** The index of the last '/' or '\\', -1 when there is none. */
    public static int lastSeparatorIndex(String name) {
        return Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
    }
}
