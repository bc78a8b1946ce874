/*
 * Each method starts an asynchronous Retrofit call and returns a new LiveData at once; the value
 * is filled in by the callback later. Archive pages go through LiveDataCallback kind 1. Artist
 * lists go through ArtistsCallback, which maps the answer to ArchiveFilter rows.
 */
package data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.ApiResponse;
import api.MainApi;
import config.AppPreferences;
import handlers.DaoHolder;
import io.zenderen.zenderen.models.ArchiveFilter;
import network.ApiClient;
import network.DataCallback;
import repository.LiveDataCallback;

/** The archive lists' repository. */
public final class ArchiveRepository {
    public final Object api = ApiClient.getInstance().create(MainApi.class);

    /** A page of 30 archives from offset, as an ArchivePage. */
    public LiveData getArchives(int offset, String sort) {
        MutableLiveData liveData = new MutableLiveData();
        ((MainApi) api).getArchives(AppPreferences.getAccessToken(), sort, offset, 30).enqueue(new LiveDataCallback(liveData, 1));
        return liveData;
    }

    /** The artists to filter by, as ArchiveFilter rows. */
    public LiveData getArchiveFilters(String sort, boolean pick) {
        MutableLiveData liveData = new MutableLiveData();
        ((MainApi) api).getArchiveFilters(sort, pick).enqueue(new ArtistsCallback(liveData));
        return liveData;
    }

    /** The artists with archives (only those the member collected when asked), as ArchiveFilter rows. */
    public LiveData getArtistList(int memberNo, Boolean collected) {
        MutableLiveData liveData = new MutableLiveData();
        ((MainApi) api).getArchiveArtists(memberNo, collected).enqueue(new ArtistsCallback(liveData));
        return liveData;
    }

    /**
     * Overrides only convert, mapping the response body to ArchiveFilter rows; everything else is
     * DataCallback's.
     */
    static final class ArtistsCallback extends DataCallback {
        ArtistsCallback(MutableLiveData liveData) {
            super(null, liveData);
        }

        @Override
        protected Object convert(ApiResponse body) {
            return DaoHolder.list(body, ArchiveFilter.class);
        }
    }
}
