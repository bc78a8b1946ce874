/*
 * Holds the files directory that is passed in; it neither opens nor creates any files itself.
 */
package storage;

import java.io.File;

/** The app's files directory, where the cached settings file lives. */
public final class FileStore {
    public final File filesDir;

    public FileStore(File filesDir) {
        this.filesDir = filesDir;
    }
}
