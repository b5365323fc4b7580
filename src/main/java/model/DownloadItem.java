/*
 * An immutable snapshot of one download as listed, so a change in progress or status needs a new
 * DownloadItem.
 */
package model;

/**
 * One row of the download list, read from DownloadManager: sizes in bytes, the local file (path)
 * and the source URL, the DownloadManager status (2 running, 8 done) and the percent done. The one
 * download model of the app (callers also named it DownloadEntry).
 */
public final class DownloadItem {
    /**
     * id is the DownloadManager id of this download.
     */
    public final long id;
    public final long totalBytes;
    public final long downloadedBytes;
    public final String path;
    public final String title;
    public final String url;
    public final int status;
    /**
     * progress holds the percent as it was passed in; the constructor does not compute it from
     * downloadedBytes and totalBytes.
     */
    public final int progress;

    public DownloadItem(long id, long totalBytes, long downloadedBytes, String path, String title, String url,
                        int status, int progress) {
        this.id = id;
        this.totalBytes = totalBytes;
        this.downloadedBytes = downloadedBytes;
        this.path = path;
        this.title = title;
        this.url = url;
        this.status = status;
        this.progress = progress;
    }
}
