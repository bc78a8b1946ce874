/*
 * Two static entry points to the database's run method, passing through the read-only and
 * transaction flags and the task that receives the SQLiteDatabase. run only calls performBlocking,
 * so the two behave the same.
 */
package app.tasks;

import android.database.sqlite.SQLiteDatabase;

import io.zenderen.zenderen.database.AppDatabase_Impl;

import java.util.function.Function;

/** Runs a database task on the calling thread (Room's DBUtil.performBlocking) and returns its result. */
public final class DatabaseTasks {
    public static Object performBlocking(AppDatabase_Impl db, boolean readOnly, boolean inTransaction, Function<SQLiteDatabase, ?> task) {
        return db.run(readOnly, inTransaction, task);
    }

    public static Object run(AppDatabase_Impl db, boolean readOnly, boolean inTransaction, Function<SQLiteDatabase, ?> task) {
        return performBlocking(db, readOnly, inTransaction, task);
    }
}
