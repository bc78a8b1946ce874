/*
 * Only holds the generated database object; it runs no queries itself.
 */
package app.dao;

import io.zenderen.zenderen.database.AppDatabase_Impl;

public final class CardDao {
    public final AppDatabase_Impl database;

    public CardDao(AppDatabase_Impl database) {
        this.database = database;
    }
}
