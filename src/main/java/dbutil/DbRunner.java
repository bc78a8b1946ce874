package dbutil;

import android.database.sqlite.SQLiteDatabase;

import java.util.function.Function;

import io.zenderen.zenderen.database.AppDatabase_Impl;

/** Runs a statement on the app database (Room's DBUtil.performBlocking). */
public final class DbRunner {
    public static Object run(AppDatabase_Impl db, boolean readOnly, boolean inTransaction, Function<SQLiteDatabase, ?> query) {
        return db.run(readOnly, inTransaction, query);
    }
}
