/*
 * Feeds a LiveData value into the playlist only while the observer's type still matches the
 * activity's playlistType.
 */
package ui;

import androidx.lifecycle.Observer;
import io.zenderen.zenderen.activity.PlaylistActivity;
import java.util.ArrayList;

/** The downloaded items of the chosen category: loaded into the playlist (kind 1). */
public final class PlaylistObserver implements Observer {
    public final int kind;
    public final PlaylistActivity activity;
    public final String type;

    public PlaylistObserver(int kind, PlaylistActivity activity, String type) {
        this.kind = kind;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        // Null values, and results for a type that is no longer the current one, are ignored; the
        // value must be an ArrayList.
        if (value != null && type.equals(activity.playlistType)) {
            activity.loadPlaylistItems((ArrayList) value, null);
        }
    }
}
