/*
 * A download queue listener tied to the settings fragment. Every change to any entry recomputes
 * the cache size shown, whatever the queue or entry.
 */
package ui;

import app.download.DownloadEntry;
import app.download.DownloadQueue;
import app.download.DownloadQueueListener;
import io.zenderen.zenderen.fragment.SettingFragment;

/** The settings screen's listener on the download queue: a changed download shows the stored sizes again. */
public final class DownloadChangeListener implements DownloadQueueListener {
    public final SettingFragment fragment;

    public DownloadChangeListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadChanged(DownloadQueue queue, DownloadEntry entry) {
        // Changes that arrive after the view is destroyed are ignored, since the binding is null
        // by then.
        if (fragment.binding != null) fragment.updateCacheSize();
    }
}
