package app.listeners;

/** Run after an album detail row is ticked, to refresh the selection count. */
public interface AlbumDetailRefreshTask extends Runnable {
}
