/*
 * Builds a download entry from its request, state and content length, passing all three to
 * DownloadEntry unchanged.
 */
package downloads;

import app.download.DownloadEntry;
import app.download.DownloadRequestInfo;

/** A download as the store keeps it. */
public final class DownloadRecord extends DownloadEntry {
    public DownloadRecord(DownloadRequestInfo request, int state, long contentLength) {
        super(request, state, contentLength);
    }
}
