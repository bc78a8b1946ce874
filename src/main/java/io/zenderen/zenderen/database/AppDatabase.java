package io.zenderen.zenderen.database;

import android.content.Context;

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

/** The app's database: one instance per process, its DAOs each bound to it. */
public abstract class AppDatabase {
    private static AppDatabase_Impl instance;
    private static Context owner;

    /** One instance per application, so an application created anew (as each Robolectric test does) gets its own. */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null || context != null && owner != context.getApplicationContext()) {
            owner = context.getApplicationContext();
            instance = new AppDatabase_Impl(owner);
        }
        return instance;
    }

    public abstract ContentDao contentDao();

    public abstract DaoHolder recordDao();

    public abstract DaoHolder historyDao();

    public abstract CardDao cardDao();

    public abstract MemberDao memberDao();

    public abstract AlbumDao albumDao();

    public abstract InquiryDao inquiryDao();

    public abstract LocalRepository localRepository();

    public abstract PushDao pushDao();

    public abstract TrackDao trackDao();

    public abstract WidgetDao widgetDao();
}
