/*
 * Keeps a reference to the app database and adds no behavior.
 */
package data;

import io.zenderen.zenderen.database.AppDatabase_Impl;

public final class ContentDao {
    public final AppDatabase_Impl database;

    public ContentDao(AppDatabase_Impl database) {
        this.database = database;
    }
}
