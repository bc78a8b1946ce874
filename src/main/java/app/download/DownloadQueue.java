package app.download;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import downloads.DownloadStore;
import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.database.AppDatabase_Impl;

/**
 * The app's downloads: those not finished yet (pending), the store that keeps every download's
 * record, and the listeners told of each change.
 */
public final class DownloadQueue {
    public final ArrayList<DownloadEntry> pending = new ArrayList<>();
    public final DownloadStore store;
    private final CopyOnWriteArrayList<DownloadQueueListener> listeners = new CopyOnWriteArrayList<>();

    public DownloadQueue(Context context) {
        store = new DownloadStore((AppDatabase_Impl) AppDatabase.getInstance(context));
    }

    public void addListener(DownloadQueueListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DownloadQueueListener listener) {
        listeners.remove(listener);
    }
}
