/*
 * Process-wide holder filled in from outside: api and database are assigned by other code, and
 * session.player while the music service runs. getContent builds a ContentLookup over the current
 * database. The lookup's peek hands it to database.run, and its apply queries the content table
 * for the id.
 */
package app.zenderen.callbacks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import io.zenderen.zenderen.database.AppDatabase_Impl;

import playback.PlaybackItem;

import java.util.function.Function;

/**
 * The app's content repository singleton: the server api it calls, the local database of stored
 * content, and the playback session whose player tells the item now playing (the music service
 * sets it).
 */
public class DataRepository {
    public static DataRepository instance;

    public Object api;
    public AppDatabase_Impl database;
    public final Session session = new Session();

    /** The playback session; player is set while the music service runs. */
    public static final class Session {
        /**
         * null while the music service isn't running, so readers must check it before use.
         */
        public CurrentItemSource player;
    }

    /** A player that can tell its current item. */
    public interface CurrentItemSource {
        PlaybackItem getCurrentItem();
    }

    public static DataRepository getInstance() {
        // Created on the first call; later calls return the same object.
        if (instance == null) {
            instance = new DataRepository();
        }
        return instance;
    }

    public final Session getSession() {
        return session;
    }

    public final ContentLookup getContent(int contentId) {
        // database must be set first; the lookup keeps the reference current at this moment.
        return new ContentLookup(database, contentId);
    }

    /** A stored content row looked up by id; peek() gives the id, or null when it is not stored. */
    public static final class ContentLookup implements Function<SQLiteDatabase, Object> {
        public final AppDatabase_Impl database;
        public final int contentId;

        public ContentLookup(AppDatabase_Impl database, int contentId) {
            this.database = database;
            this.contentId = contentId;
        }

        public Object peek() {
            // This lookup is the work given to run; apply below supplies the query.
            return database.run(true, false, this);
        }

        @Override
        public Object apply(SQLiteDatabase db) {
            // The id is bound as a query argument rather than joined into the SQL, and
            // try-with-resources closes the cursor on every path.
            try (Cursor cursor = db.rawQuery("SELECT id FROM content WHERE id = ?", new String[]{String.valueOf(contentId)})) {
                // Only the first row is read: a stored id 42 gives 42 as an Integer, and a missing
                // one gives null.
                return cursor.moveToFirst() ? cursor.getInt(0) : null;
            }
        }
    }
}
