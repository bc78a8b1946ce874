/*
 * Polls the DownloadQueue on the SwiperFragment's handler. Each run reports progress for the
 * entry's track and then either posts itself again or removes its id from progressTasks. done
 * forces the finished path on the first run.
 */
package app.callbacks;

import app.download.DownloadEntry;
import app.download.DownloadQueue;
import app.listeners.MediaLoadListener;

import io.zenderen.zenderen.fragment.SwiperFragment;

/**
 * Shows one download's track at 0% while it is queued and at 100% once it has left the queue,
 * checking again every half second until then.
 */
public final class ProgressRunnable implements Runnable {
    public final int kind;
    public final MediaLoadListener listener;
    public final DownloadQueue queue;
    public final DownloadEntry entry;
    public final boolean done;

    public ProgressRunnable(int kind, MediaLoadListener listener, DownloadQueue queue, DownloadEntry entry, boolean done) {
        this.kind = kind;
        this.listener = listener;
        this.queue = queue;
        this.entry = entry;
        this.done = done;
    }

    @Override
    public void run() {
        SwiperFragment fragment = (SwiperFragment) listener.target;
        // A null binding means the fragment's view is gone; returning without posting again ends
        // the polling.
        if (fragment.binding == null) {
            return;
        }
        boolean finished = done || !queue.pending.contains(entry);
        // The request id goes through PlaybackHelper.mediaNumber and is parsed as an int to pick
        // the track whose progress changes.
        int musicIdx = Integer.parseInt(com.google.android.gms.internal.measurement.PlaybackHelper.mediaNumber(entry.request.id));
        fragment.updateProgress(musicIdx, finished ? 100 : 0, false);
        if (finished) {
            // On the finished run the task's id is dropped and nothing is posted again, so this is
            // the last run.
            fragment.progressTasks.remove(entry.request.id);
        } else {
            fragment.handler.postDelayed(this, 500L);
        }
    }
}
