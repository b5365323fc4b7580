/*
 * Wraps a non-null File as a data resource whose get returns that same object and whose cleanup
 * does nothing.
 */
package app.fetch;

import app.load.DataResource;

import java.io.File;
import java.util.Objects;

public final class FileFetcher implements DataResource {

    public final Object file;

    public FileFetcher(File file) {
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public final Class getDataClass() {
        // Reports the runtime class of the stored file, which may be a File subclass.
        return file.getClass();
    }

    @Override
    public final int getDataSource() {
        return 1;
    }

    @Override
    public final void cleanup() {

    }

    @Override
    public final Object get() {
        return this.file;
    }
}
