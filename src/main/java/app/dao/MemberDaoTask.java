/*
 * Stores one member row stamped with the current login time.
 */
package app.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.function.Function;

/** Records the member's login time (epoch seconds). */
public final class MemberDaoTask implements Function<SQLiteDatabase, Object> {
    public final int memberNo;

    public MemberDaoTask(int memberNo, int kind) {
        this.memberNo = memberNo;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        db.execSQL("INSERT OR REPLACE INTO member (member_no, login_time) VALUES (?, ?)",
                new Object[]{memberNo, System.currentTimeMillis() / 1000});
        return null;
    }
}
