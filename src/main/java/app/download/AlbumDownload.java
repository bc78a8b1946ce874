/*
 * Starts an album's audio download and watches its result. It reloads the album row once tracks
 * are stored, and clears the screen's downloading flag when the request fails or no download is
 * left pending.
 */
package app.download;

import androidx.lifecycle.Observer;

import common.PlayerUtils;
import config.AppPreferences;
import io.zenderen.zenderen.fragment.SwiperFragment;

/**
 * The album's cards download an album that is not on the device: the progress shows there, and the
 * album row the download stores becomes the screen's album.
 */
public final class AlbumDownload implements Observer {
    public final SwiperFragment fragment;

    public AlbumDownload(SwiperFragment fragment) {
        this.fragment = fragment;
    }

    public static void start(SwiperFragment fragment) {
        // The flag is set before the request, so the screen shows progress from the start.
        fragment.setDownloading(true);
        fragment.deviceViewModel.downloadAlbum(fragment.activity, fragment.albumNo, "AUDIO", true).e(fragment.t(), new AlbumDownload(fragment));
    }

    /** The number of tracks stored, or null when the album's list could not be read. */
    @Override
    public void onChanged(Object stored) {
        if (stored != null) {
            fragment.album = fragment.app.database.albumDao().findAlbum(AppPreferences.getMemberNo(), fragment.albumNo);
        }
        // Other pending downloads keep the flag on, even after a successful answer.
        if (stored == null || PlayerUtils.getDownloadQueue(fragment.activity).pending.isEmpty()) {
            fragment.setDownloading(false);
        }
    }
}
