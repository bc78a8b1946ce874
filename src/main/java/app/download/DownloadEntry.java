/*
 * An immutable snapshot: DownloadQueue makes a new entry for each change, with state 0 for queued,
 * 2 for length known, 3 for done and 4 for failed.
 */
package app.download;

/** A download's request, state (3 = completed) and length in bytes (-1 until known). */
public class DownloadEntry {
    public final DownloadRequestInfo request;
    public final int state;
    public final long contentLength;

    public DownloadEntry(DownloadRequestInfo request, int state, long contentLength) {
        this.request = request;
        this.state = state;
        this.contentLength = contentLength;
    }
}
