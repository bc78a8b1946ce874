/*
 * A SQLiteOpenHelper for a single events table. The version passed to the constructor, not
 * SCHEMA_VERSION, decides when onUpgrade runs.
 */
package transport;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The database of analytics events waiting to be sent. */
public final class EventStoreHelper extends SQLiteOpenHelper {
    public static final int SCHEMA_VERSION = 5;

    public EventStoreHelper(int version, Context context, String name) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, payload BLOB, timestamp_ms INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops the table and creates it again, so events still stored are lost on every
        // version change.
        db.execSQL("DROP TABLE IF EXISTS events");
        onCreate(db);
    }
}
