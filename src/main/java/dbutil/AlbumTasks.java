package dbutil;

import android.database.sqlite.SQLiteDatabase;

import java.util.function.Function;

import io.zenderen.zenderen.database.AppDatabase_Impl;

/** Runs a query on the app database (Room's DBUtil.performBlocking). */
public final class AlbumTasks {
    public static Object runQuery(AppDatabase_Impl db, boolean readOnly, boolean inTransaction, Function<SQLiteDatabase, ?> query) {
        return db.run(readOnly, inTransaction, query);
    }
}
