/*
 * Writes one downloaded track into the local database when run as a Callable. call copies each
 * field of the DeviceEntry into a ContentValues row under the matching column name, then inserts
 * it into the track table through the repository's database helper. The insert replaces any row
 * that clashes with a unique or primary key, so saving the same entry again leaves a single row.
 * The returned value is whatever the helper's run passes back from the insert, which for
 * insertWithOnConflict is the new row id or -1 on failure.
 */
package jobs;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import io.zenderen.zenderen.models.DeviceEntry;
import repository.TrackRepositoryProvider;

import java.util.concurrent.Callable;

/** Kind 8: stores a downloaded track's entry in the track table; the new row id is the result. */
public final class DeviceSaveTask implements Callable<Object> {
    public final int kind;
    public final TrackRepositoryProvider repository;
    public final DeviceEntry entry;

    public DeviceSaveTask(int kind, TrackRepositoryProvider repository, DeviceEntry entry) {
        this.kind = kind;
        this.repository = repository;
        this.entry = entry;
    }

    @Override
    public Object call() {
        // Column names must match the track table's schema; a misspelt name would make the insert
        // fail rather than drop the value.
        ContentValues row = new ContentValues();
        row.put("member_no", entry.memberNo);
        row.put("media_type", entry.mediaType);
        row.put("album_no", entry.albumNo);
        row.put("album_type", entry.albumType);
        row.put("card_no", entry.cardNo);
        row.put("track_no", entry.trackNo);
        row.put("title", entry.title);
        row.put("artist", entry.artist);
        row.put("album_title", entry.albumTitle);
        row.put("url", entry.url);
        row.put("image_url", entry.imageUrl);
        row.put("play_time", entry.playTime);
        row.put("sort_order", entry.sortOrder);
        row.put("lyrics", entry.lyrics);
        row.put("locked", entry.locked);
        row.put("hidden", entry.hidden);
        row.put("adult", entry.adult);
        row.put("downloadable", entry.downloadable);
        row.put("description", entry.description);
        row.put("played", entry.played);
        row.put("order_no", entry.orderNo);
        row.put("created_at", entry.createdAt);
        // CONFLICT_REPLACE deletes the clashing old row before inserting, so the row can get a new
        // row id instead of being updated in place.
        return repository.database.run(false, true, db -> db.insertWithOnConflict("track", null, row, SQLiteDatabase.CONFLICT_REPLACE));
    }
}
