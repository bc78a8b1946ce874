/*
 * Empties one table of the local database through the given handle, chosen by kind: zero clears
 * the tracks, and any other value clears the widget rows.
 */
package local;

import android.database.sqlite.SQLiteDatabase;

import java.util.function.Function;

/** Kind 0 empties the downloaded tracks, kind 1 the widget rows. */
public final class ClearAction implements Function<SQLiteDatabase, Object> {
    public final int kind;

    public ClearAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        db.execSQL(kind == 0 ? "DELETE FROM track" : "DELETE FROM widget");
        return null;
    }
}
