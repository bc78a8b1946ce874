/*
 * Counts the rows in the album table for one member and album number, reading through the dao's
 * database on whatever thread calls it.
 */
package repository;

import android.database.Cursor;

import java.util.concurrent.Callable;

import dao.AlbumDao;

/** How many offline albums a member keeps of an album number (0 or 1). */
public final class AlbumCountCallable implements Callable<Integer> {
    public final AlbumDao dao;
    public final int memberNo;
    public final int albumNo;

    public AlbumCountCallable(AlbumDao dao, int memberNo, int albumNo) {
        this.dao = dao;
        this.memberNo = memberNo;
        this.albumNo = albumNo;
    }

    @Override
    public Integer call() {
        return (Integer) dao.database.run(true, false, db -> {
            try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM album WHERE member_no = ? AND album_no = ?",
                    new String[]{String.valueOf(memberNo), String.valueOf(albumNo)})) {
                // COUNT(*) always yields exactly one row, so moveToFirst needs no check, and the
                // cursor closes when the try block ends.
                c.moveToFirst();
                return c.getInt(0);
            }
        });
    }
}
