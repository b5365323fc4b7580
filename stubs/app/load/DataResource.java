/** Stand-in for Glide's DataFetcher, as the app's file holder answers it: loaded data and where it came from. */
package app.load;

public interface DataResource {
    Object get();

    Class getDataClass();

    /** Where the data came from, as Glide's DataSource ordinal. */
    int getDataSource();

    /** Releases what get() opened. */
    void cleanup();
}
