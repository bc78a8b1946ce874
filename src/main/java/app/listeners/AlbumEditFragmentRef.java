package app.listeners;

/** The album edit screen's handler for a track row's menu. */
public interface AlbumEditFragmentRef {
}
