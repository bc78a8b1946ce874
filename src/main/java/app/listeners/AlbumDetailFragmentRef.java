package app.listeners;

/** The album detail screen's handler for a track row's menu. */
public interface AlbumDetailFragmentRef {
}
