/*
 * Keeps a reference to the app database and adds no behavior.
 */
package dao;

import io.zenderen.zenderen.database.AppDatabase_Impl;

public final class InquiryDao {
    public final AppDatabase_Impl database;

    public InquiryDao(AppDatabase_Impl database) {
        this.database = database;
    }
}
