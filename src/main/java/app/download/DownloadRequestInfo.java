/*
 * An immutable pair; DownloadQueue fills data with the id's UTF-8 bytes.
 */
package app.download;

/** What a download fetches: its id ("mediaId_part", e.g. "42_main") and the app's data for it. */
public final class DownloadRequestInfo {
    public final String id;
    public final byte[] data;

    public DownloadRequestInfo(String id, byte[] data) {
        this.id = id;
        this.data = data;
    }
}
