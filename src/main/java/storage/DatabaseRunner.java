/*
 * Passes the read-only and transaction flags, with the query, to db.run and returns its result
 * unchanged; no work is moved to another thread here.
 */
package storage;

import android.database.sqlite.SQLiteDatabase;

import java.util.function.Function;

import io.zenderen.zenderen.database.AppDatabase_Impl;

/** Runs a query on the calling thread and returns its result. */
public final class DatabaseRunner {
    public static Object runQuery(AppDatabase_Impl db, boolean readOnly, boolean inTransaction, Function<SQLiteDatabase, ?> query) {
        return db.run(readOnly, inTransaction, query);
    }
}
