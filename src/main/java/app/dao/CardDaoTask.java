/*
 * Writes one card row from the registration, with card_no and member_id bound as arguments rather
 * than put into the SQL text.
 */
package app.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.function.Function;

import io.zenderen.zenderen.models.CardRegistration;

/** Stores a voice card registered by the member. */
public final class CardDaoTask implements Function<SQLiteDatabase, Object> {
    public final CardDao dao;
    public final CardRegistration registration;

    public CardDaoTask(int kind, CardDao dao, CardRegistration registration) {
        this.dao = dao;
        this.registration = registration;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        // With INSERT OR REPLACE, a row that clashes on a key or unique column is replaced instead
        // of failing, so a clash does not throw.
        db.execSQL("INSERT OR REPLACE INTO card (card_no, member_id) VALUES (?, ?)",
                new Object[]{registration.cardNo, registration.memberId});
        return null;
    }
}
