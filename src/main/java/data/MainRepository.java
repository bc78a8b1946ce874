/*
 * Reads one stored album for the signed-in member from the local database and hands it to screens
 * inside a MutableLiveData, either as the raw Album or mapped to a SelectableItem. Both public
 * lookups go through readAlbum, which reaches the database through recordDao, so that field must
 * hold a DaoHolder whose database is an AppDatabase_Impl before either lookup is called. Each call
 * builds a new LiveData holding a snapshot taken at call time, so later changes to the album table
 * do not reach it.
 */
package data;

import android.database.Cursor;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import config.AppPreferences;
import handlers.DaoHolder;
import io.zenderen.zenderen.database.AppDatabase_Impl;
import io.zenderen.zenderen.models.Album;
import repository.NemozRepository;

/**
 * The content repository (NemozRepository to the album register screen): the API, the content
 * and record DAOs and the offline albums.
 */
public final class MainRepository extends NemozRepository {
    public ArrayList<String> languageCodes;

    /** The local source is the downloaded tracks' database, which the offline album list reads. */
    public MainRepository() {
        localSource = new repository.TrackRepositoryProvider();
    }

    public Object contentDao;
    /**
     * readAlbum casts this to DaoHolder, so if it is null or of another type every album lookup
     * throws.
     */
    public Object recordDao;

    /** The signed-in member's offline album, or null when it is not kept. */
    public MutableLiveData findAlbum(int albumNo) {
        return new MutableLiveData(readAlbum(albumNo));
    }

    /** The offline album as the detail screen shows it; null when it is not kept. */
    public MutableLiveData getLocalAlbum(int albumNo) {
        // A missing row gives a LiveData holding null rather than an item, the same as findAlbum;
        // otherwise seven of the Album's fields are copied one by one into a new SelectableItem.
        Album album = readAlbum(albumNo);
        if (album == null) return new MutableLiveData(null);
        io.zenderen.zenderen.models.SelectableItem item = new io.zenderen.zenderen.models.SelectableItem();
        item.albumNo = album.albumNo;
        item.title = album.albumName;
        item.artist = album.artistName;
        item.coverUrl = album.coverImage;
        item.category = album.category;
        item.releaseDate = album.releaseDate;
        item.description = album.description;
        return new MutableLiveData(item);
    }

    private Album readAlbum(int albumNo) {
        AppDatabase_Impl db = (AppDatabase_Impl) ((DaoHolder) recordDao).database;
        // The member number scopes the query, so an album with the same albumNo stored under
        // another member is not returned.
        int memberNo = AppPreferences.getMemberNo();
        return (Album) db.run(true, false, d -> {
            try (Cursor c = d.rawQuery("SELECT album_name, artist_name, cover_image, album_type, release_date, category,"
                    + " description, updated_time FROM album WHERE member_no = ? AND album_no = ?",
                    new String[]{String.valueOf(memberNo), String.valueOf(albumNo)})) {
                // Only the first matching row is used. Columns are read by position, so the SELECT
                // order must match the Album constructor arguments; for example, column 7
                // (updated_time) is read with getInt. Try-with-resources closes the cursor even if
                // construction throws.
                return c.moveToFirst() ? new Album(albumNo, c.getString(0), c.getString(1), c.getString(2), c.getString(3),
                        c.getString(4), c.getString(5), c.getString(6), c.getInt(7), memberNo) : null;
            }
        });
    }
}
