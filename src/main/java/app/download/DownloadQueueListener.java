/*
 * Called with the queue and the new entry snapshot after every change.
 */
package app.download;

public interface DownloadQueueListener {
    void onDownloadChanged(DownloadQueue queue, DownloadEntry entry);
}
