package data;

import androidx.lifecycle.D_2;
import androidx.lifecycle.G_2;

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
    public D_2 getArchives(int offset, String sort) {
        G_2 liveData = new G_2();
        ((MainApi) api).getArchives(AppPreferences.getAccessToken(), sort, offset, 30).enqueue(new LiveDataCallback(liveData, 1));
        return liveData;
    }

    /** The artists to filter by, as ArchiveFilter rows. */
    public D_2 getArchiveFilters(String sort, boolean pick) {
        G_2 liveData = new G_2();
        ((MainApi) api).getArchiveFilters(sort, pick).enqueue(new ArtistsCallback(liveData));
        return liveData;
    }

    /** The artists with archives (only those the member collected when asked), as ArchiveFilter rows. */
    public D_2 getArtistList(int memberNo, Boolean collected) {
        G_2 liveData = new G_2();
        ((MainApi) api).getArchiveArtists(memberNo, collected).enqueue(new ArtistsCallback(liveData));
        return liveData;
    }

    static final class ArtistsCallback extends DataCallback {
        ArtistsCallback(G_2 liveData) {
            super(null, liveData);
        }

        @Override
        protected Object convert(ApiResponse body) {
            return DaoHolder.list(body, ArchiveFilter.class);
        }
    }
}
