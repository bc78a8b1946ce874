/*
 * Runs downloads on a single background thread and reports each step to listeners as a new
 * DownloadEntry. add puts a queued entry in pending and hands a Fetch to the worker. Fetch copies
 * the url's bytes to the target file and posts the outcome to the main thread. There, finish takes
 * the entry out of pending and, on success, puts it in the store.
 */
package app.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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
    /**
     * Copy-on-write, so a listener can add or remove listeners while being notified without
     * breaking the loop.
     */
    private final CopyOnWriteArrayList<DownloadQueueListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * A single thread, so downloads run strictly in the order add submitted them.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public DownloadQueue(Context context) {
        store = new DownloadStore((AppDatabase_Impl) AppDatabase.getInstance(context));
    }

    /**
     * Downloads url into target in the background, one download at a time. Listeners hear it
     * queued (length -1), then with its length while still pending, then done (state 3, left the
     * pending list and kept in the store); a failed one leaves with state 4.
     */
    public void add(String id, String url, File target) {
        // The request's data is simply the id's UTF-8 bytes.
        DownloadRequestInfo request = new DownloadRequestInfo(id, id.getBytes(StandardCharsets.UTF_8));
        DownloadEntry queued = new DownloadEntry(request, 0, -1);
        pending.add(queued);
        // Listeners hear of the queued entry before the worker can start on it.
        changed(queued);
        worker.execute(new Fetch(this, queued, url, target));
    }

    /** The download of entry ended with length bytes, or failed (-1); on the main thread. */
    void finish(DownloadEntry entry, long length) {
        // indexOf compares by identity, since DownloadEntry does not override equals, so entry
        // must be the very object that add queued.
        int index = pending.indexOf(entry);
        // Example: a 5000-byte file gives listeners state 2 with 5000, then state 3 with 5000, and
        // the entry is stored; a failure skips the state-2 step and reports state 4 with -1, which
        // is not stored.
        if (length >= 0) {
            DownloadEntry known = new DownloadEntry(entry.request, 2, length);
            pending.set(index, known);
            changed(known);
            index = pending.indexOf(known);
        }
        pending.remove(index);
        DownloadEntry done = new DownloadEntry(entry.request, length >= 0 ? 3 : 4, length);
        if (length >= 0) store.put(done);
        changed(done);
    }

    private void changed(DownloadEntry entry) {
        for (DownloadQueueListener listener : listeners) listener.onDownloadChanged(this, entry);
    }

    /** Fetches one download and hands its end back to the main thread. */
    static final class Fetch implements Runnable {
        final DownloadQueue queue;
        final DownloadEntry entry;
        final String url;
        final File target;

        Fetch(DownloadQueue queue, DownloadEntry entry, String url, File target) {
            this.queue = queue;
            this.entry = entry;
            this.url = url;
            this.target = target;
        }

        @Override
        public void run() {
            long length;
            try (InputStream in = new URL(url).openStream()) {
                target.getParentFile().mkdirs();
                length = Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                length = -1;
            }
            // length is assigned on two paths, so it is not effectively final; this copy gives the
            // lambda a value it can capture.
            long result = length;
            // finish runs on the main looper, so pending is changed and listeners are called
            // there.
            new Handler(Looper.getMainLooper()).post(() -> queue.finish(entry, result));
        }
    }

    public void addListener(DownloadQueueListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DownloadQueueListener listener) {
        listeners.remove(listener);
    }
}
