/*
 * Reads and writes the download table through the database helper. openCursor starts a scan of
 * every row, readRecord turns the cursor's current row into a DownloadRecord, and put stores an
 * entry by id. readRecord depends on the column order of openCursor's SELECT, so the two must
 * change together.
 */
package downloads;

import android.database.Cursor;

import java.io.IOException;

import android.database.SQLException;

import app.download.DownloadRequestInfo;
import io.zenderen.zenderen.database.AppDatabase_Impl;

/** The record of every download, in the database's download table. */
public final class DownloadStore {
    public final AppDatabase_Impl database;

    public DownloadStore(AppDatabase_Impl database) {
        this.database = database;
    }

    public DownloadCursor openCursor() throws IOException {
        try {
            return new DownloadCursor(database.helper.getReadableDatabase()
                    .rawQuery("SELECT id, data, state, content_length FROM download", null));
        } catch (SQLException e) {
            // android.database.SQLException is unchecked, and wrapping it gives callers a single
            // checked IOException to handle.
            throw new IOException(e);
        }
    }

    /** Keeps a download's record, replacing an earlier one of the same id. */
    public void put(app.download.DownloadEntry entry) {
        android.content.ContentValues row = new android.content.ContentValues();
        row.put("id", entry.request.id);
        row.put("data", entry.request.data);
        row.put("state", entry.state);
        row.put("content_length", entry.contentLength);
        // CONFLICT_REPLACE deletes any row that conflicts on a key and inserts this one, so put
        // serves both new and updated downloads.
        database.helper.getWritableDatabase().insertWithOnConflict("download", null, row, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static DownloadRecord readRecord(Cursor row) {
        // Indexes 0 to 3 follow the SELECT order: 0 is id, 1 is data, 2 is state and 3 is
        // content_length.
        return new DownloadRecord(new DownloadRequestInfo(row.getString(0), row.getBlob(1)), row.getInt(2), row.getLong(3));
    }
}
