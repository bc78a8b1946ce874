/*
 * Sets the read flag of one push by number. apply always yields null, and an unknown number
 * changes no row.
 */
package dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.function.Function;

/** Marks a push message read. */
public final class PushReadQuery implements Function<SQLiteDatabase, Object> {
    public final int pushNo;

    public PushReadQuery(int pushNo, int kind) {
        this.pushNo = pushNo;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        db.execSQL("UPDATE push SET is_read = 1 WHERE push_no = ?", new Object[]{pushNo});
        return null;
    }
}
