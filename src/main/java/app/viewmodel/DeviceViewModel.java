/*
 * A thin facade: every method forwards to a repository and returns its LiveData or Single
 * untouched, so threading and caching are the repositories' affair. The three provider fields name
 * one TrackRepositoryProvider, created with the view model and living as long as it does. Archive
 * calls go to a separate ArchiveRepository.
 */
package app.viewmodel;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import data.ArchiveRepository;
import io.reactivex.rxjava3.core.Single;
import repository.TrackRepositoryProvider;

/** The local playlist (items by type, categories, the one playing now) and album downloads. */
public class DeviceViewModel extends ViewModel {
    /**
     * The one provider instance; the next two fields alias it, so anything set through one name is
     * seen through all three.
     */
    public final TrackRepositoryProvider repository = new TrackRepositoryProvider();
    public final TrackRepositoryProvider repositoryProvider = repository;
    public final TrackRepositoryProvider trackRepository = repository;
    public final ArchiveRepository archiveRepository = new ArchiveRepository();

    /** Downloads an album's media of the given type; the LiveData reports the progress. */
    public final LiveData downloadAlbum(Activity activity, int albumNo, String type, boolean notify) {
        return repository.downloadAlbum(activity, albumNo, type, notify);
    }

    /** The track playing now. */
    public final LiveData currentTrack() {
        return repository.currentTrack();
    }

    /** The current media item, as the screens that call it the user state read it. */
    public final LiveData getUser() {
        // Returns the same LiveData as currentTrack; no account data is read.
        return currentTrack();
    }

    /** Removes every stored track. */
    public final Single deleteAll() {
        return repository.deleteAll();
    }

    /** The archive's artists (the archive screens share this model with the player ones). */
    public final LiveData getArtistList(int memberNo, Boolean collected) {
        return archiveRepository.getArtistList(memberNo, collected);
    }

    public final Single getSong(int songNo) {
        return repository.getSong(songNo);
    }

    public final LiveData getNowPlaying() {
        return repository.getNowPlaying();
    }

    public final LiveData getCategories() {
        return repository.getCategories();
    }

    public final LiveData getItemsByType(String type) {
        return repository.getItemsByType(type);
    }
}
