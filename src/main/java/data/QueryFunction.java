/*
 * Reads every id in the content table, in ascending order, into a new list each time it is applied
 * to a database the caller supplies.
 */
package data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.function.Function;

/** The ids of the stored contents, in id order (kinds 2 and 3 read the same column). */
public final class QueryFunction implements Function<SQLiteDatabase, Object> {
    public final int kind;

    public QueryFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        ArrayList<Integer> ids = new ArrayList<>();
        // kind is never consulted, so every instance runs this same query. An empty table gives an
        // empty list, not null.
        try (Cursor c = db.rawQuery("SELECT id FROM content ORDER BY id", null)) {
            while (c.moveToNext())
                ids.add(c.getInt(0));
        }
        return ids;
    }
}
