/*
 * Keeps a reference to the database instance it was created with.
 */
package local;

import io.zenderen.zenderen.database.AppDatabase_Impl;

public final class WidgetDao {
    public final AppDatabase_Impl database;

    public WidgetDao(AppDatabase_Impl database) {
        this.database = database;
    }
}
