/*
 * Creates the app's SQLite schema on first open and runs callers' queries as functions of the open
 * database. The helper opens zenderen.db at schema version 1, and onCreate issues one CREATE TABLE
 * per TABLES entry. run picks the readable or writable database and applies the function,
 * optionally inside a transaction that commits only when the function returns normally. Each DAO
 * accessor returns a new DAO given this database, so every DAO shares one helper and reaches
 * SQLite through run.
 */
package io.zenderen.zenderen.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.function.Function;

import app.dao.CardDao;
import app.dao.MemberDao;
import dao.AlbumDao;
import dao.InquiryDao;
import dao.LocalRepository;
import dao.PushDao;
import data.ContentDao;
import handlers.DaoHolder;
import local.TrackDao;
import local.WidgetDao;

/**
 * AppDatabase over SQLiteOpenHelper. Queries are functions of the open database; run executes
 * one, inside a transaction when asked (the runners the screens call all end here).
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each entry is a table name plus its column list, because onCreate prefixes CREATE TABLE.
     * album and card have two-column primary keys, so a second row with the same key pair
     * conflicts with the stored one.
     */
    private static final String[] TABLES = {
        "album (member_no INTEGER NOT NULL, album_no INTEGER NOT NULL, album_name TEXT, artist_name TEXT,"
            + " cover_image TEXT, album_type TEXT, release_date TEXT, category TEXT, description TEXT,"
            + " updated_time INTEGER, PRIMARY KEY (member_no, album_no))",
        "track (id INTEGER PRIMARY KEY AUTOINCREMENT, member_no INTEGER, media_type TEXT, album_no INTEGER,"
            + " album_type TEXT, card_no INTEGER, track_no INTEGER, title TEXT, artist TEXT, album_title TEXT,"
            + " url TEXT, image_url TEXT, play_time INTEGER, sort_order INTEGER, lyrics TEXT, locked INTEGER,"
            + " hidden INTEGER, adult INTEGER, downloadable INTEGER, description TEXT, played INTEGER,"
            + " order_no INTEGER, created_at TEXT, card_type TEXT)",
        "widget (id INTEGER PRIMARY KEY, data TEXT)",
        "content (id INTEGER PRIMARY KEY, data TEXT)",
        "record (id INTEGER PRIMARY KEY, category INTEGER, data TEXT)",
        "card (card_no INTEGER NOT NULL, member_id TEXT NOT NULL, PRIMARY KEY (card_no, member_id))",
        "member (member_no INTEGER PRIMARY KEY, login_time INTEGER)",
        "inquiry (id INTEGER PRIMARY KEY AUTOINCREMENT, email TEXT, data TEXT)",
        "push (push_no INTEGER PRIMARY KEY, member_no INTEGER, title TEXT, type TEXT, media_type TEXT,"
            + " media_image TEXT, media_link TEXT, created_at TEXT, is_read INTEGER NOT NULL DEFAULT 0)",
        "download (id TEXT PRIMARY KEY, data BLOB, state INTEGER, content_length INTEGER)"
    };

    public final SQLiteOpenHelper helper;

    public AppDatabase_Impl(Context context) {
        // onCreate runs only when the database file is first created, so edits to TABLES reach new
        // installs only.
        helper = new SQLiteOpenHelper(context, "zenderen.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String table : TABLES)
                    db.execSQL("CREATE TABLE " + table);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Returns whatever query returns as a plain Object, which callers cast.
     */
    public Object run(boolean readOnly, boolean inTransaction, Function<SQLiteDatabase, ?> query) {
        SQLiteDatabase db = readOnly ? helper.getReadableDatabase() : helper.getWritableDatabase();
        // Without a transaction, each statement inside query commits on its own.
        if (!inTransaction)
            return query.apply(db);
        db.beginTransaction();
        // If query throws, setTransactionSuccessful is skipped, so endTransaction rolls back all
        // of query's writes before the exception propagates.
        try {
            Object result = query.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public ContentDao contentDao() {
        // Every accessor builds a fresh DAO per call; recordDao and historyDao both give a
        // DaoHolder over this database.
        return new ContentDao(this);
    }

    @Override
    public DaoHolder recordDao() {
        return new DaoHolder(this);
    }

    @Override
    public DaoHolder historyDao() {
        return new DaoHolder(this);
    }

    @Override
    public CardDao cardDao() {
        return new CardDao(this);
    }

    @Override
    public MemberDao memberDao() {
        return new MemberDao(this);
    }

    @Override
    public AlbumDao albumDao() {
        return new AlbumDao(this);
    }

    @Override
    public InquiryDao inquiryDao() {
        return new InquiryDao(this);
    }

    @Override
    public LocalRepository localRepository() {
        return new LocalRepository(this);
    }

    @Override
    public PushDao pushDao() {
        return new PushDao(this);
    }

    @Override
    public TrackDao trackDao() {
        return new TrackDao(this);
    }

    @Override
    public WidgetDao widgetDao() {
        return new WidgetDao(this);
    }
}
