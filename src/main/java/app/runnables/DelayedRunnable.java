/*
 * Redraws the swiper fragment's download progress when run after a download ends; the listener's
 * target must be a SwiperFragment.
 */
package app.runnables;

import app.download.DownloadEntry;
import app.listeners.MediaLoadListener;

import io.zenderen.zenderen.fragment.SwiperFragment;

/** Redraws the download progress a moment after a download finished. */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final MediaLoadListener listener;
    public final DownloadEntry entry;

    public DelayedRunnable(int kind, MediaLoadListener listener, DownloadEntry entry) {
        this.kind = kind;
        this.listener = listener;
        this.entry = entry;
    }

    @Override
    public void run() {
        SwiperFragment fragment = (SwiperFragment) listener.target;
        // The redraw runs only while the fragment's binding is set, so a run after the binding has
        // been cleared does nothing.
        if (fragment.binding != null) {
            fragment.refreshProgress();
        }
    }
}
