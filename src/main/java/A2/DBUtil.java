/*
 * Runs a Room query on the calling thread by handing the query function to the database and
 * returning whatever it yields.
 */
package A2;

import android.database.sqlite.SQLiteDatabase;

import java.util.function.Function;

import io.zenderen.zenderen.database.AppDatabase_Impl;

/** Room's blocking query runner as shrunk: runs the query on the calling thread and returns its result. */
public final class DBUtil {
    public static Object performBlocking(AppDatabase_Impl db, boolean readOnly, boolean inTransaction, Function<SQLiteDatabase, ?> query) {
        // The read-only and transaction flags go to the database as given, and the caller casts
        // the Object result back to the query's type.
        return db.run(readOnly, inTransaction, query);
    }
}
