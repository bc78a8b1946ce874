/*
 * Collects every stored JSON row for one e-mail into a list, in id order. kind is accepted but not
 * kept.
 */
package dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.function.Function;

/** The inquiries kept on the device for an e-mail, as their stored JSON. */
public final class InquiryQuery implements Function<SQLiteDatabase, Object> {
    public final String email;

    public InquiryQuery(String email, int kind) {
        this.email = email;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        ArrayList<String> rows = new ArrayList<>();
        // The e-mail is bound as a parameter; no match gives an empty list, never null.
        try (Cursor c = db.rawQuery("SELECT data FROM inquiry WHERE email = ? ORDER BY id", new String[]{email})) {
            while (c.moveToNext())
                rows.add(c.getString(0));
        }
        return rows;
    }
}
