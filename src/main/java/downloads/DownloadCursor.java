/*
 * Wraps a database Cursor over download rows. Callers advance with moveToNext until it returns
 * false, read each row from current, and must call close when done.
 */
package downloads;

import android.database.Cursor;

/** Steps through the store's rows; current is the cursor at the row moveToNext reached. */
public final class DownloadCursor {
    public final Cursor current;

    /**
     * Package-private, so only code in the downloads package, such as DownloadStore.openCursor,
     * creates one.
     */
    DownloadCursor(Cursor cursor) {
        current = cursor;
    }

    public boolean moveToNext() {
        return current.moveToNext();
    }

    public void close() {
        current.close();
    }
}
