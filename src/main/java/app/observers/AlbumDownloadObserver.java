/*
 * Counts down the album downloads started at launch. Each instance watches one album, adds its id
 * to the shared restored list when a non-null value arrives, and decrements the shared counter.
 * The instance that brings the counter to zero closes the splash progress dialog and calls
 * proceed.
 */
package app.observers;

import core.CacheHelper;

import hosts.ActivityRef;

import io.zenderen.zenderen.activity.SplashActivity;

import navigation.ActivityHolder;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One album re-downloaded at start: it joins the restored list, and when the last one is done
 * the progress dialog closes and the splash screen goes on.
 */
public final class AlbumDownloadObserver implements androidx.lifecycle.Observer {
    public final LoginResultObserver observer;
    public final ArrayList restored;
    public final CacheHelper cache;
    public final int albumId;
    public final AtomicInteger inProgress;

    public AlbumDownloadObserver(LoginResultObserver observer, ArrayList restored, CacheHelper cache, int albumId, AtomicInteger inProgress) {
        this.observer = observer;
        this.restored = restored;
        this.cache = cache;
        this.albumId = albumId;
        this.inProgress = inProgress;
    }

    @Override
    public void onChanged(Object value) {
        // A null value still counts as done but leaves the album out of the list; a null list
        // means nothing is recorded.
        if (value != null && restored != null) {
            restored.add(albumId);
        }
        // The counter must start at the number of observers; for example, 3 albums count 2, 1, 0,
        // and only the third to finish proceeds.
        if (inProgress.decrementAndGet() == 0) {
            // Casts owner to ActivityHolder, its delegate to ActivityDelegate, and that host to
            // ActivityRef to reach the SplashActivity.
            ActivityDelegate delegate = (ActivityDelegate) ((ActivityHolder) observer.owner).delegate;
            SplashActivity activity = (SplashActivity) ((ActivityRef) delegate.host).activity;
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
            activity.proceed();
        }
    }
}
