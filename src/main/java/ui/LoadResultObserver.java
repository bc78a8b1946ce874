/*
 * Rebuilds the playlist activity's item list from a freshly loaded list. Each entry gets the
 * activity's current playing item and edit mode before the adapter is told.
 */
package ui;

import com.google.android.gms.internal.measurement.PlaybackHelper;
import io.reactivex.rxjava3.functions.Consumer;
import io.zenderen.zenderen.activity.PlaylistActivity;
import io.zenderen.zenderen.models.PlaylistItem;
import java.util.ArrayList;

/**
 * The loaded playlist: the list is filled, the now-playing item marked, and autoPlayTarget (when
 * given) played (kind 0).
 */
public final class LoadResultObserver implements Consumer<ArrayList> {
    public final PlaylistActivity activity;
    public final PlaylistItem autoPlayTarget;
    public final int kind;

    public LoadResultObserver(PlaylistActivity activity, PlaylistItem autoPlayTarget, int kind) {
        this.activity = activity;
        this.autoPlayTarget = autoPlayTarget;
        this.kind = kind;
    }

    @Override
    public void accept(ArrayList loaded) {
        // The old items are dropped first, so the loaded list replaces them entirely; every
        // element must be a PlaylistItem.
        activity.items.clear();
        for (Object o : loaded) {
            PlaylistItem item = (PlaylistItem) o;
            // An item is marked playing only when its id matches currentItem's id; with no current
            // item, none is marked.
            item.playing = activity.currentItem != null && item.id == activity.currentItem.id;
            item.editMode = activity.isEditMode;
            activity.items.add(item);
        }
        activity.adapter.g();
        if (autoPlayTarget != null) {
            PlaybackHelper.playAudio(activity.appController, autoPlayTarget.url);
        }
    }
}
