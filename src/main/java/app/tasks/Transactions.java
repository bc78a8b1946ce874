/*
 * Single static call that passes a database action with its read-only and transaction flags to the
 * database's run and returns what run returns.
 */
package app.tasks;

import android.database.sqlite.SQLiteDatabase;

import java.util.function.Function;

import io.zenderen.zenderen.database.AppDatabase_Impl;

/** Runs a database write on the calling thread. */
public final class Transactions {
    public static Object perform(AppDatabase_Impl db, boolean readOnly, boolean inTransaction, Function<SQLiteDatabase, ?> action) {
        return db.run(readOnly, inTransaction, action);
    }
}
