/*
 * Abstract player screen that keeps an owner reference and a list scroll state. It leaves refresh,
 * playlist reload, playlist moves and record-change handling to subclasses; ActivityObserver calls
 * onRecordChanged on it.
 */
package app.listeners;

/**
 * The online audio player under the name the main screen's callers give it (listeners.AudioPlayerFragment
 * is the screen): its playlist, the stored records and the login state. owner is the screen it works
 * for; scrollState the list's last scroll state.
 */
public abstract class ToolbarFragment extends PlayerFragment {
    public Object owner;
    public int scrollState;

    public abstract void refresh();

    public abstract void reloadPlaylist();

    public abstract void movePlaylistItem(java.util.ArrayList items, int from, int to);

    public abstract void onRecordChanged();
}
