/*
 * Runs one parameterised SQLite query over the record table and turns each row into a LocalRecord,
 * returning either the whole list or, for kind 3, a single record. Columns are read by position in
 * the order id, category, data, so the SELECT list and the getInt/getString calls must change
 * together.
 */
package handlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.function.Function;

import io.zenderen.zenderen.models.LocalRecord;

/** Kind 5: the stored records of a category; kind 3: the record with an id (null without one). */
public final class RecordQuery implements Function<SQLiteDatabase, Object> {
    public final int value;
    public final int kind;

    public RecordQuery(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        // Every kind other than 3 filters by category, not just 5. The value is bound as a string
        // argument instead of being joined into the SQL.
        String where = kind == 3 ? "id = ?" : "category = ?";
        ArrayList<LocalRecord> rows = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT id, category, data FROM record WHERE " + where + " ORDER BY id",
                new String[]{String.valueOf(value)})) {
            while (c.moveToNext()) {
                LocalRecord record = new LocalRecord();
                record.id = c.getInt(0);
                record.category = c.getInt(1);
                record.data = c.getString(2);
                rows.add(record);
            }
        }
        // Rows come back ordered by id, so for kind 3 the lowest matching id wins. With no match,
        // kind 3 gives null while other kinds give an empty list.
        if (kind == 3) return rows.isEmpty() ? null : rows.get(0);
        return rows;
    }
}
