/*
 * Keeps a reference to the app database and adds no behavior.
 */
package dao;

import io.zenderen.zenderen.database.AppDatabase_Impl;

public final class LocalRepository {
    public final AppDatabase_Impl database;

    public LocalRepository(AppDatabase_Impl database) {
        this.database = database;
    }
}
