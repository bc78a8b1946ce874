/*
 * Reads offline albums from the app database and holds the API clients the shop screens use.
 * findAlbum runs a single-row query through the database's run method. loadItems maps the product
 * API's category answer into OptionItem rows.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import api.MainApi;
import api.ProductApi;
import handlers.DaoHolder;
import io.reactivex.rxjava3.core.Single;
import io.zenderen.zenderen.database.AppDatabase_Impl;
import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.OptionItem;
import network.ApiClient;

/** The offline albums of the database, and the shop's API clients the shop screens read from it. */
public final class AlbumDao {
    /** The song played last (a SongItem), shared by every screen. */
    public static final MutableLiveData currentSong = new MutableLiveData();
    public final AppDatabase_Impl database;
    public final Object api;
    public final Object zenderenApi;
    public final Object productApi;

    public AlbumDao(AppDatabase_Impl database) {
        this.database = database;
        // api and zenderenApi are the same MainApi client object.
        api = zenderenApi = ApiClient.getInstance().create(MainApi.class);
        productApi = ApiClient.getInstance().create(ProductApi.class);
    }

    public Album findAlbum(int memberNo, int albumNo) {
        // Returns null when the member has no album with that number.
        return (Album) database.run(true, false, db -> {
            try (Cursor c = db.rawQuery("SELECT album_name, artist_name, cover_image, album_type, release_date, category,"
                    + " description, updated_time FROM album WHERE member_no = ? AND album_no = ?",
                    new String[]{String.valueOf(memberNo), String.valueOf(albumNo)})) {
                // Column positions must match the Album constructor's parameter order; album_no
                // comes from the argument, and updated_time is read as an int.
                return c.moveToFirst() ? new Album(albumNo, c.getString(0), c.getString(1), c.getString(2), c.getString(3),
                        c.getString(4), c.getString(5), c.getString(6), c.getInt(7), memberNo) : null;
            }
        });
    }

    public MutableLiveData getCurrentSong() {
        return currentSong;
    }

    /** The shop categories under parentNo, added to list. */
    public Single<ArrayList<Object>> loadItems(int parentNo, ArrayList<Object> list) {
        // Appends to the caller's list and emits that same list, so reusing one list across calls
        // accumulates the rows of every call.
        return ((ProductApi) productApi).getCategories(parentNo).map(body -> {
            list.addAll(DaoHolder.list(body, OptionItem.class));
            return list;
        });
    }
}
