/*
 * Reacts to download-queue changes in two modes chosen by kind. Kind 0 serves the player screen:
 * it learns how many downloads there are, counts finished ones as the queue's pending list
 * shrinks, and tells the screen when the current media's file is in. Once all are done, it
 * restarts a player left in error and unregisters itself. Other kinds serve SwiperFragment: they
 * record main and inst file sizes per media and start one progress runnable per request. When the
 * pending count reaches zero, they finish the batch, unregister the fragment's two listeners and
 * show a toast.
 */
package app.listeners;

import android.os.Handler;

import androidx.media3.exoplayer.ExoPlayer;

import app.callbacks.ProgressRunnable;
import app.download.DownloadEntry;
import app.download.DownloadQueue;
import app.download.DownloadQueueListener;
import app.download.DownloadRequestInfo;
import app.executor.BackgroundExecutor;
import app.executor.TaskExecutor;
import app.executor.TaskExecutors;
import core.CacheHelper;
import common.PlayerUtils;
import app.runnables.DelayedRunnable;
import app.state.PendingPlayback;
import app.tasks.SwitchTask;
import com.google.android.gms.internal.measurement.PlaybackHelper;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.SwiperFragment;

import java.util.ArrayList;

public final class MediaLoadListener implements DownloadQueueListener {
    public final int kind;
    public final Object target;

    /**
     * 0          player screen waiting for its media downloads
     * otherwise  SwiperFragment download progress
     */
    public MediaLoadListener(int kind, Object target) { this.kind = kind; this.target = target; }

    @Override
    public final void onDownloadChanged(DownloadQueue playlist, DownloadEntry params) {
        switch (kind) {
            case 0: {
                PendingPlayback holder = (PendingPlayback) target;
                ListAdapter host = (ListAdapter) holder.host;
                // -1 marks the total as unknown. It is set once, to the pending size at the first
                // event that reports a positive length; for example, 4 pending gives a total of 4.
                if (host.downloadTotal == -1 && params.contentLength > 0) {
                    host.downloadTotal = playlist.pending.size();
                }

                ListAdapter current = (ListAdapter) holder.host;
                // The done count is derived rather than incremented: with a total of 4 and 1
                // pending it becomes 3. An event that leaves the pending size unchanged is
                // ignored, because the count already matches.
                if (current.downloadTotal > 0 && current.downloadDone != (current.downloadTotal - playlist.pending.size())) {
                    current.downloadDone = (current.downloadTotal - playlist.pending.size());

                    // The media id is the text before the first underscore of the request id, so
                    // "12_main" gives 12; parseInt throws if that part is not a number.
                    int idx = Integer.parseInt(params.request.id.split("_")[0]);
                    if (current.currentMedia.id == idx) {
                        ListAdapter.onMediaDownloaded(current);
                        if (((String) holder.type).equals("MEDIA")) {
                            current.cacheHelper.reportPlayback(current.activity, current.appController, current.currentMedia);
                        }
                    }

                    // Only a player whose getPlayerError is set is prepared again and started;
                    // removing this listener ends the counting for this batch.
                    if (current.downloadDone == current.downloadTotal) {
                        ExoPlayer player = current.exoPlayer;
                        if (player.getPlayerError() != null) {
                            current.exoPlayer.prepare();
                            current.exoPlayer.setPlayWhenReady(true);
                            current.setPlayerReady(true);
                        }
                        PlayerUtils.getDownloadQueue(current.activity).removeListener(this);
                    }
                }
                break;
            }
            default: {
                SwiperFragment fragment = (SwiperFragment) target;
                if (fragment.binding != null) {
                    long duration = params.contentLength;
                    DownloadRequestInfo mediaItem = params.request;
                    // -1 means an unknown length. A known length is recorded once per media for
                    // each of its main and inst parts, and totalSizes adds the two parts, so main
                    // 3000 plus inst 2000 gives 5000.
                    if (duration > -1) {
                        String split = PlaybackHelper.mediaNumber(mediaItem.id);
                        String media = mediaItem.id.split("_")[1];
                        if ("main".equals(media) && !fragment.mainSizes.containsKey(split)) {
                            fragment.mainSizes.put(split, duration);
                            fragment.totalSizes.put(split, (Long) fragment.totalSizes.getOrDefault(split, 0L) + duration);
                        } else if ("inst".equals(media) && !fragment.instSizes.containsKey(split)) {
                            fragment.instSizes.put(split, duration);
                            fragment.totalSizes.put(split, (Long) fragment.totalSizes.getOrDefault(split, 0L) + duration);
                        }
                    }

                    String split = mediaItem.id;
                    // Keying progressTasks by the full request id makes each request post only one
                    // ProgressRunnable.
                    if (!fragment.progressTasks.containsKey(split)) {
                        Runnable runnable = new ProgressRunnable(10, this, playlist, params, false);
                        fragment.progressTasks.put(split, runnable);
                        fragment.handler.post(runnable);
                    }

                    // The block runs only when the pending size changed since the last event and
                    // the length is positive; a smaller pending size means a download finished.
                    if (duration > 0 && fragment.remainingCount != playlist.pending.size()) {
                        if (fragment.remainingCount > playlist.pending.size()) {
                            (new Handler()).postDelayed(new DelayedRunnable(28, this, params), 1000L);
                            int musicIdx = Integer.parseInt(PlaybackHelper.mediaNumber(mediaItem.id));
                            CacheHelper cacheHelper = fragment.cacheHelper;
                            DownloadQueue currentPlaylist = PlayerUtils.getDownloadQueue(fragment.activity);
                            ArrayList musicList = fragment.musicList;
                            // The media counts as completed only if CacheHelper.hasDownload
                            // confirms it in the queue, and only then is its progress set to 100.
                            if (cacheHelper.hasDownload(currentPlaylist, musicList, musicIdx)) {
                                fragment.updateProgress(musicIdx, 100, false);
                                ++fragment.completedCount;
                                fragment.refreshProgress();
                            }
                        }

                        // Storing the new size makes the next event compare against this one.
                        fragment.remainingCount = playlist.pending.size();
                        if (fragment.remainingCount == 0) {
                            fragment.refreshProgress();
                            TaskExecutor executor = TaskExecutors.defaultExecutor;
                            (new BackgroundExecutor()).execute(new SwitchTask(26, this));
                            if (PlayerUtils.getDownloadQueue(fragment.activity) != null) {
                                PlayerUtils.getDownloadQueue(fragment.activity).removeListener(fragment.mainDownloadListener);
                                PlayerUtils.getDownloadQueue(fragment.activity).removeListener(fragment.instDownloadListener);
                            }

                            // The toast is skipped when the activity or the progress view is gone,
                            // but downloading is still turned off.
                            if (fragment.activity != null && fragment.progressView != null) {
                                String msg = fragment.getResources().getString(R.string.bg_playlist_done_message);
                                com.google.gson.internal.sql.AppHelper.showToast(fragment.activity, msg);
                            }

                            fragment.setDownloading(false);
                        }
                    }
                }
                break;
            }
        }
    }
}
