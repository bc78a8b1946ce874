/*
 * Reads one member's rows from the database into a list, choosing the query by kind. Each branch
 * bounds its cursor with try-with-resources and returns the list it filled. The element type
 * depends on kind: Album objects, Integer card numbers, or Track objects that carry push data.
 */
package dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.function.Function;

import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.Track;

/**
 * Reads one member's rows. Kind 0: the albums kept offline. Kind 13: the card numbers of the
 * downloaded tracks. Kind 17: the push messages, checked when read.
 */
public final class TrackQuery implements Function<SQLiteDatabase, Object> {
    public final int memberNo;
    public final int kind;

    public TrackQuery(int memberNo, int kind) {
        this.memberNo = memberNo;
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        // The member number is the only parameter of every query below.
        String[] args = {String.valueOf(memberNo)};
        ArrayList rows = new ArrayList<>();
        // Any kind other than 0 or 13 falls through to the push query, not only kind 17.
        switch (kind) {
            case 0:
                try (Cursor c = db.rawQuery("SELECT album_no, album_name, artist_name, cover_image, album_type, release_date,"
                        + " category, description, updated_time FROM album WHERE member_no = ? ORDER BY updated_time DESC", args)) {
                    while (c.moveToNext())
                        rows.add(new Album(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                                c.getString(5), c.getString(6), c.getString(7), c.getInt(8), memberNo));
                }
                return rows;
            case 13:
                // DISTINCT lists a card once even when several track rows share it.
                try (Cursor c = db.rawQuery("SELECT DISTINCT card_no FROM track WHERE member_no = ?", args)) {
                    while (c.moveToNext())
                        rows.add(c.getInt(0));
                }
                return rows;
            default:
                try (Cursor c = db.rawQuery("SELECT push_no, title, type, media_type, media_image, media_link, created_at,"
                        + " is_read FROM push WHERE member_no = ? ORDER BY push_no DESC", args)) {
                    while (c.moveToNext()) {
                        Track push = new Track();
                        push.id = c.getInt(0);
                        push.title = c.getString(1);
                        push.type = c.getString(2);
                        push.mediaType = c.getString(3);
                        push.mediaImage = c.getString(4);
                        push.mediaLink = c.getString(5);
                        push.createdAt = c.getString(6);
                        // Any non-zero is_read marks the push checked; 0 leaves it unchecked.
                        push.checked = c.getInt(7) != 0;
                        rows.add(push);
                    }
                }
                return rows;
        }
    }
}
