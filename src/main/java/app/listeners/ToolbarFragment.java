package app.listeners;

/**
 * A screen under the main toolbar that follows the player: its playlist, the stored records and
 * the login state. owner is the screen it works for; scrollState the list's last scroll state.
 */
public abstract class ToolbarFragment extends BaseFragment {
    public Object owner;
    public int scrollState;

    public abstract void refresh();

    public abstract void reloadPlaylist();

    public abstract void movePlaylistItem(java.util.ArrayList items, int from, int to);

    public abstract void onRecordChanged();
}
