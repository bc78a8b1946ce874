/*
 * invoke builds a fresh MutableLiveData per position and fills it from one database query, or with
 * null straight away for anything that is not a non-negative Integer.
 */
package callbacks;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.database.AppDatabase_Impl;

/**
 * Kind 0: the stored player position mapped to the title of the song at that place of the saved
 * playlist (null when there is none), for the mini player.
 */
public final class SwitchMapFunction {
    public final int kind;
    public final AppDatabase database;

    public SwitchMapFunction(int kind, AppDatabase database) {
        this.kind = kind;
        this.database = database;
    }

    public LiveData invoke(Object position) {
        MutableLiveData result = new MutableLiveData();
        // Example: null, a Long or -1 all give null without touching the database.
        if (!(position instanceof Integer) || (Integer) position < 0) {
            result.k(null);
            return result;
        }
        result.k(((AppDatabase_Impl) database).run(true, false, db -> {
            // OFFSET position over order_no picks the song at that index: position 0 is the lowest
            // order_no and 2 the third; past the end no row comes back, giving null.
            try (Cursor c = db.rawQuery("SELECT title FROM track ORDER BY order_no LIMIT 1 OFFSET ?",
                    new String[]{String.valueOf(position)})) {
                return c.moveToFirst() ? c.getString(0) : null;
            }
        }));
        return result;
    }
}
