package app.dao;

import io.zenderen.zenderen.database.AppDatabase_Impl;

public final class MemberDao {
    public final AppDatabase_Impl database;

    public MemberDao(AppDatabase_Impl database) {
        this.database = database;
    }
}
