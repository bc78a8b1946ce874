/*
 * Writes one album row into the local database from the given album's fields, binding them as
 * parameters in the column order listed.
 */
package local;

import android.database.sqlite.SQLiteDatabase;

import java.util.function.Function;

import io.zenderen.zenderen.models.Album;

/** Stores an offline album, replacing the member's earlier row of it. */
public final class SaveAction implements Function<SQLiteDatabase, Object> {
    public final TrackDao dao;
    public final Album album;

    public SaveAction(int kind, TrackDao dao, Album album) {
        this.dao = dao;
        this.album = album;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        // INSERT OR REPLACE overwrites a row whose key or unique columns match instead of failing,
        // so saving the same album again updates it.
        db.execSQL("INSERT OR REPLACE INTO album (member_no, album_no, album_name, artist_name, cover_image, album_type,"
                + " release_date, category, description, updated_time) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{album.memberNo, album.albumNo, album.albumName, album.artistName, album.coverImage,
                        album.albumType, album.releaseDate, album.category, album.description, album.updatedTime});
        return null;
    }
}
