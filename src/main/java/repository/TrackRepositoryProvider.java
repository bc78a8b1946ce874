/*
 * Reads and writes the local track and album tables, plus the media files under filesDir, for the
 * signed-in member, and downloads albums for offline play. Every query filters on
 * AppPreferences.getMemberNo(), so other members' rows stay untouched. Reads go through
 * database.run(true, false, ...) and writes through run(false, true, ...), with the lambda
 * receiving the SQLiteDatabase. downloadAlbum fetches a card list, writes the album row and its
 * tracks in a single run call, then queues the media, instrumental and lyric files. store is
 * shared with savePlaylist, so both paths write track rows the same way.
 */
package repository;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.ArrayList;

import api.ApiResponse;
import api.MainApi;
import app.download.DownloadQueue;
import app.preferences.PreferenceStore;
import common.PlayerUtils;
import config.AppPreferences;
import dao.AlbumDao;
import handlers.DaoHolder;
import io.reactivex.rxjava3.core.Single;
import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.database.AppDatabase_Impl;
import io.zenderen.zenderen.models.Album;
import io.zenderen.zenderen.models.CategoryCount;
import io.zenderen.zenderen.models.DeviceItem;
import io.zenderen.zenderen.models.PlaylistItem;
import io.zenderen.zenderen.models.Track;
import local.TrackDao;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import sync.ServerRepository;

/**
 * The signed-in member's downloaded tracks and offline albums, and the item playing now. The
 * database exists from the application's start, so it is taken without a context.
 */
public final class TrackRepositoryProvider {
    /** The playlist item playing now (a PlaylistItem), shared by every screen. */
    public static final MutableLiveData nowPlaying = new MutableLiveData();

    /**
     * The cast assumes getInstance returns the generated AppDatabase_Impl, because run and the dao
     * accessors below are called on that type.
     */
    public final AppDatabase_Impl database = (AppDatabase_Impl) AppDatabase.getInstance(null);
    public final TrackDao dao = database.trackDao();
    public final Object serverRepository;

    public TrackRepositoryProvider() {
        // The server repository gets this provider's database object, so both work on the same
        // instance.
        ServerRepository repository = new ServerRepository(0, false);
        repository.database = database;
        serverRepository = repository;
    }

    public MutableLiveData getNowPlaying() {
        return nowPlaying;
    }

    /** The track playing now: the song the player was last given (a Track when it is a stored one). */
    public MutableLiveData currentTrack() {
        return AlbumDao.currentSong;
    }

    /** Removes the member's downloaded tracks and the media files (filesDir/media); the Single gives how many rows went. */
    public Single<Integer> deleteAll() {
        // The member number is read when deleteAll is called, not when the Single runs, so the
        // rows deleted belong to the member who was current at call time.
        String[] args = {String.valueOf(AppPreferences.getMemberNo())};
        // Nothing happens until the Single is subscribed, and each subscription deletes the files
        // and rows again.
        return Single.fromCallable(() -> {
            File[] files = new File(PreferenceStore.context.getFilesDir(), "media").listFiles();
            // listFiles returns null when the media directory is missing, and the check skips that
            // case; a file that fails to delete is passed over without notice.
            if (files != null) for (File file : files) file.delete();
            // The count is the int from SQLiteDatabase.delete, passed back through run's Object
            // result; the files are removed before the rows.
            return (Integer) database.run(false, true, db -> db.delete("track", "member_no = ?", args));
        });
    }

    /** The playlist rows of a media type take this order. */
    public void saveOrder(String type, ArrayList<PlaylistItem> items) {
        database.run(false, true, db -> {
            // List position becomes order_no, so items [A, B, C] give A 0, B 1 and C 2; rows for
            // items not in the list keep their old order_no.
            for (int i = 0; i < items.size(); i++) {
                ContentValues row = new ContentValues();
                row.put("order_no", i);
                // Rows are matched by card_no against item.id, so an item that has no row changes
                // nothing.
                db.update("track", row, "member_no = ? AND media_type = ? AND card_no = ?",
                        new String[]{String.valueOf(AppPreferences.getMemberNo()), type, String.valueOf(items.get(i).id)});
            }
            // run expects a result; null is returned because this write has none.
            return null;
        });
    }

    /** Removes playlist rows of a media type. */
    public void deleteItems(String type, ArrayList<PlaylistItem> items) {
        database.run(false, true, db -> {
            // One delete per item; an empty list deletes nothing.
            for (PlaylistItem item : items)
                db.delete("track", "member_no = ? AND media_type = ? AND card_no = ?",
                        new String[]{String.valueOf(AppPreferences.getMemberNo()), type, String.valueOf(item.id)});
            return null;
        });
    }

    public MutableLiveData findAlbum(int albumNo) {
        // The dao is queried when this method is called, and the new LiveData starts with that
        // result; this method never updates it afterward.
        return new MutableLiveData(database.albumDao().findAlbum(AppPreferences.getMemberNo(), albumNo));
    }

    /** The downloaded track of a card number; an error when there is none. */
    public Single<Track> getSong(int cardNo) {
        String[] args = {String.valueOf(AppPreferences.getMemberNo()), String.valueOf(cardNo)};
        // Returning null from run makes Single.fromCallable emit a NullPointerException, which is
        // how a missing track reaches the subscriber as an error.
        return Single.fromCallable(() -> (Track) database.run(true, false, db -> {
            // The SELECT column order fixes the indexes read below; adding a column in the middle
            // shifts every index after it.
            try (Cursor c = db.rawQuery("SELECT card_no, title, media_type, image_url, url, created_at FROM track"
                    + " WHERE member_no = ? AND card_no = ?", args)) {
                if (!c.moveToFirst())
                    return null;
                Track track = new Track();
                track.id = c.getInt(0);
                track.title = c.getString(1);
                // Both type and mediaType get the stored media_type.
                track.type = track.mediaType = c.getString(2);
                track.mediaImage = c.getString(3);
                track.mediaLink = c.getString(4);
                track.createdAt = c.getString(5);
                return track;
            }
        }));
    }

    /** How many tracks of each media type are downloaded. */
    public MutableLiveData getCategories() {
        String[] args = {String.valueOf(AppPreferences.getMemberNo())};
        // The counts are read synchronously when this method is called, and the LiveData holds
        // that one list.
        return new MutableLiveData(database.run(true, false, db -> {
            ArrayList<CategoryCount> counts = new ArrayList<>();
            // One row per media type that has tracks; types with no tracks do not appear, and a
            // member with no rows gets an empty list.
            try (Cursor c = db.rawQuery("SELECT media_type, COUNT(*) FROM track WHERE member_no = ? GROUP BY media_type", args)) {
                while (c.moveToNext()) {
                    CategoryCount count = new CategoryCount();
                    count.type = c.getString(0);
                    count.count = c.getInt(1);
                    counts.add(count);
                }
            }
            return counts;
        }));
    }

    /** The downloaded tracks of one media type, in playlist order, of the playlist's chosen category. */
    public MutableLiveData getItemsByType(String type) {
        // The stored playlist sort method is passed as getItems' category, so it must be ALL or a
        // card_type value for rows to match.
        return new MutableLiveData(getItems(type, AppPreferences.getPlaylistSortMethod()));
    }

    /** The tracks of one media type in playlist order; a category other than ALL keeps that card type's. */
    public ArrayList<PlaylistItem> getItems(String type, String category) {
        // ALL matches in any letter case; any other category is upper-cased with Locale.ROOT so
        // device locale rules cannot alter it, e.g. "video" becomes "VIDEO".
        boolean all = category.equalsIgnoreCase("ALL");
        // args must match the placeholders: two when all is true, three when the card_type filter
        // is added to the query.
        String[] args = all ? new String[]{String.valueOf(AppPreferences.getMemberNo()), type}
                : new String[]{String.valueOf(AppPreferences.getMemberNo()), type, category.toUpperCase(java.util.Locale.ROOT)};
        return (ArrayList<PlaylistItem>) database.run(true, false, db -> {
            ArrayList<PlaylistItem> items = new ArrayList<>();
            try (Cursor c = db.rawQuery("SELECT card_no, title, artist, image_url, media_type, url FROM track"
                    + " WHERE member_no = ? AND media_type = ?" + (all ? "" : " AND card_type = ?") + " ORDER BY order_no", args)) {
                while (c.moveToNext()) {
                    PlaylistItem item = new PlaylistItem();
                    // card_no fills both id and songNo.
                    item.id = item.songNo = c.getInt(0);
                    item.title = c.getString(1);
                    item.subtitle = c.getString(2);
                    item.imageUrl = c.getString(3);
                    item.type = item.mediaType = c.getString(4);
                    item.url = c.getString(5);
                    // Every row loaded here is marked selectable.
                    item.selectable = true;
                    items.add(item);
                }
            }
            return items;
        });
    }

    /** The downloaded audio tracks of an offline album, in album order; id is the card number. */
    public ArrayList<io.zenderen.zenderen.models.TrackItem> getAlbumTracks(int albumNo) {
        String[] args = {String.valueOf(AppPreferences.getMemberNo()), String.valueOf(albumNo)};
        return (ArrayList<io.zenderen.zenderen.models.TrackItem>) database.run(true, false, db -> {
            ArrayList<io.zenderen.zenderen.models.TrackItem> items = new ArrayList<>();
            // Only AUDIO rows are read, so video downloads of the same album are left out.
            try (Cursor c = db.rawQuery("SELECT card_no, title, artist, image_url, play_time FROM track"
                    + " WHERE member_no = ? AND album_no = ? AND media_type = 'AUDIO' ORDER BY order_no", args)) {
                while (c.moveToNext()) {
                    io.zenderen.zenderen.models.TrackItem item = new io.zenderen.zenderen.models.TrackItem();
                    item.id = c.getInt(0);
                    item.title = c.getString(1);
                    item.subtitle = c.getString(2);
                    item.imageUrl = c.getString(3);
                    // play_time is treated as seconds and turned into milliseconds, e.g. 215
                    // becomes 215000; the long literal makes the multiplication long, so large
                    // values do not overflow int.
                    item.duration = c.getInt(4) * 1000L;
                    items.add(item);
                }
            }
            return items;
        });
    }

    /**
     * Stores the album's tracks of a media type ("AUDIO" or "VIDEO") for offline play and queues
     * the downloads of their media and lyrics. The LiveData gets the number of tracks stored, or
     * null when the list could not be read.
     */
    public MutableLiveData downloadAlbum(Activity activity, int albumNo, String type, boolean notify) {
        MutableLiveData progress = new MutableLiveData();
        // The call runs asynchronously; this method returns progress at once, and its value
        // arrives later from the callback.
        ApiClient.getInstance().create(MainApi.class).getCardList(AppPreferences.getAccessToken(), albumNo)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        ApiResponse body = response.body();
                        // A missing body or missing data ends here with null, the same outcome as
                        // a failed call.
                        if (body == null || body.getData() == null) {
                            progress.k(null);
                            return;
                        }
                        ArrayList<DeviceItem> items = DaoHolder.list(body, DeviceItem.class);
                        // data is cast to a Map to read its album entry; a missing album, or one
                        // that is not a map, only skips the album row.
                        Object album = ((java.util.Map) body.getData()).get("album");
                        // The album row and the track rows are written inside one run call, and
                        // its result is store's count.
                        Object stored = database.run(false, true, db -> {
                            // The album row is what the offline album list reads.
                            if (album instanceof java.util.Map) storeAlbum(db, (java.util.Map) album);
                            return store(db, items, type);
                        });
                        // Downloads are queued only after the rows are written, with the same
                        // items and type.
                        queueMedia(activity, items, type);
                        progress.k(stored);
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        progress.k(null);
                    }
                });
        return progress;
    }

    /**
     * Downloads each track's media (filesDir/media/<card>_main) and timed lyrics
     * (filesDir/lyric/<card>.lrc) that the device lacks, for the offline player.
     */
    private static void queueMedia(Activity activity, ArrayList<DeviceItem> items, String type) {
        DownloadQueue queue = PlayerUtils.getDownloadQueue(activity);
        for (DeviceItem item : items) {
            File media = new File(new File(activity.getFilesDir(), "media"), item.cardNo + "_main");
            // VIDEO takes videoUrl; any other type, including AUDIO, takes audioUrl.
            String url = "VIDEO".equals(type) ? item.videoUrl : item.audioUrl;
            // Files already on disk and missing or empty URLs are skipped, so calling again queues
            // only what is still missing; the queue key is the same as the file name.
            if (!media.exists() && url != null && !url.isEmpty()) queue.add(item.cardNo + "_main", url, media);
            // The offline player's instrumental track, heard when the full-screen player's switch chooses it.
            File inst = new File(new File(activity.getFilesDir(), "media"), item.cardNo + "_inst");
            // Instrumental files are queued only when the type is not VIDEO.
            if (!"VIDEO".equals(type) && !inst.exists() && item.instrumentalUrl != null && !item.instrumentalUrl.isEmpty())
                queue.add(item.cardNo + "_inst", item.instrumentalUrl, inst);
            File lyric = new File(new File(activity.getFilesDir(), "lyric"), item.cardNo + ".lrc");
            // Lyrics are queued for any type, under their own key cardNo + "_lyric".
            if (!lyric.exists() && item.lyricUrl != null && !item.lyricUrl.isEmpty()) queue.add(item.cardNo + "_lyric", item.lyricUrl, lyric);
        }
    }

    /** The online player's album: its tracks become the playlist's rows of the type. */
    public void savePlaylist(ArrayList<DeviceItem> items, String type) {
        // Writes track rows the same way downloadAlbum does, but writes no album row and queues no
        // downloads.
        database.run(false, true, db -> store(db, items, type));
    }

    /**
     * Writes one album row for the member from the server's album map; CONFLICT_REPLACE swaps out
     * any row that clashes on a unique key, so downloading the album again refreshes it. album_no
     * must be present, because it is cast to Number and unboxed.
     */
    private static void storeAlbum(SQLiteDatabase db, java.util.Map album) {
        ContentValues row = new ContentValues();
        row.put("member_no", AppPreferences.getMemberNo());
        row.put("album_no", ((Number) album.get("album_no")).intValue());
        row.put("album_name", (String) album.get("title"));
        row.put("artist_name", (String) album.get("artist_name"));
        row.put("cover_image", (String) album.get("cover_url"));
        row.put("album_type", (String) album.get("album_type"));
        row.put("release_date", (String) album.get("release_date"));
        row.put("category", (String) album.get("category"));
        row.put("description", (String) album.get("description"));
        // Seconds since the epoch, stored as an int.
        row.put("updated_time", (int) (System.currentTimeMillis() / 1000));
        db.insertWithOnConflict("album", null, row, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Replaces the member's track row for each card of this media type: the old row is deleted
     * before the new one is inserted, so repeating a download does not duplicate rows. List
     * position becomes order_no, and the result is the list size, counting every item whether it
     * was new or replaced.
     */
    private static Integer store(SQLiteDatabase db, ArrayList<DeviceItem> items, String type) {
        int memberNo = AppPreferences.getMemberNo();
        for (int i = 0; i < items.size(); i++) {
            DeviceItem item = items.get(i);
            db.delete("track", "member_no = ? AND card_no = ? AND media_type = ?",
                    new String[]{String.valueOf(memberNo), String.valueOf(item.cardNo), type});
            ContentValues row = new ContentValues();
            row.put("member_no", memberNo);
            row.put("media_type", type);
            row.put("album_no", item.albumNo);
            row.put("card_no", item.cardNo);
            row.put("track_no", item.trackNo);
            row.put("title", item.title);
            row.put("artist", item.artist);
            row.put("album_title", item.albumTitle);
            // The row's url is the media URL of the requested type, chosen the same way queueMedia
            // chooses it.
            row.put("url", "VIDEO".equals(type) ? item.videoUrl : item.audioUrl);
            row.put("image_url", item.imageUrl);
            row.put("play_time", item.playTime);
            row.put("sort_order", item.sortOrder);
            row.put("lyrics", item.lyrics);
            row.put("locked", item.locked);
            row.put("hidden", item.hidden);
            row.put("adult", item.adult);
            row.put("downloadable", item.downloadable);
            row.put("description", item.description);
            row.put("order_no", i);
            // card_type takes the item's mediaType, while media_type takes the type argument;
            // getItems filters on both.
            row.put("card_type", item.mediaType);
            db.insert("track", null, row);
        }
        return items.size();
    }
}
