/*
 * A database read step keyed by member number and id. Kind 1 returns an album name as a String.
 * Every other kind reads track details into an AlbumModel. Both return null when no row matches.
 */
package dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.function.Function;

import io.zenderen.zenderen.models.AlbumModel;

/**
 * Kind 1: the name of a member's offline album, or null when it is not kept. Kind 4: a
 * downloaded track of the member to share (title, artist, image), or null.
 */
public final class AlbumCountQuery implements Function<SQLiteDatabase, Object> {
    public final int memberNo;
    public final int id;
    public final int kind;

    public AlbumCountQuery(int memberNo, int id, int kind) {
        this.memberNo = memberNo;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        // Member number then id, in the order of the two placeholders in each query.
        String[] args = {String.valueOf(memberNo), String.valueOf(id)};
        if (kind == 1) {
            try (Cursor c = db.rawQuery("SELECT album_name FROM album WHERE member_no = ? AND album_no = ?", args)) {
                // Only the first matching row is used.
                return c.moveToFirst() ? c.getString(0) : null;
            }
        }
        // Reached by every kind other than 1, not only kind 4.
        try (Cursor c = db.rawQuery("SELECT title, artist, image_url FROM track WHERE member_no = ? AND card_no = ?", args)) {
            if (!c.moveToFirst())
                return null;
            AlbumModel model = new AlbumModel();
            // Columns are read by position, in SELECT order: title, artist, image.
            model.primaryText = c.getString(0);
            model.secondaryText = c.getString(1);
            model.imageUrl = c.getString(2);
            return model;
        }
    }
}
