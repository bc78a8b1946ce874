/*
 * Holds one host object, set once; AlbumDownloadObserver casts it to ActivityRef to reach the
 * splash screen.
 */
package app.observers;

/** Keeps the screen (an activity reference) a splash step reports to. */
public final class ActivityDelegate {
    public final Object host;

    public ActivityDelegate(Object host) {
        this.host = host;
    }
}
