/*
 * Dispatches the playlist screen's buttons by kind, mostly as single calls into PlaylistActivity.
 * Edit-mode changes and selection clearing go through selectItem(-1). Deletion splits the items by
 * their selected flag and keeps the rest on screen. It then removes the selected ones through the
 * repository and posts the new list on the EventBus.
 */
package ui;

import android.view.View;
import config.AppPreferences;
import io.zenderen.zenderen.activity.PlaylistActivity;
import io.zenderen.zenderen.models.PlaylistChangeEvent;
import io.zenderen.zenderen.models.PlaylistDeletedEvent;
import io.zenderen.zenderen.models.PlaylistItem;
import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

/**
 * The playlist screen's buttons: 0 the sort sheet, 1-4 the category tabs, 5 play/pause, 6 and 11
 * back to the player, 7 edit mode on, 8 selection cleared, 9 the selected items removed, 10 edit
 * mode off, 12 the selection played, 13 select all, 14 the list scrolled to the playing item.
 */
public final class PlaylistClickListener implements View.OnClickListener {
    public final PlaylistActivity activity;
    public final int kind;

    public PlaylistClickListener(PlaylistActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        PlaylistActivity a = activity;
        switch (kind) {
            case 0:
                // The sheet opens on the saved category's index in categoryNames, which is -1 when
                // that category is not listed.
                UiHelper.showSortSheet(a, PlaylistActivity.categoryLabels,
                        PlaylistActivity.categoryNames.indexOf(AppPreferences.getSavedCategory()), null);
                return;
            case 1:
                a.applyPlaylistType("AUDIO");
                return;
            case 2:
                a.applyPlaylistType("VIDEO");
                return;
            case 3:
                a.applyPlaylistType("STORY");
                return;
            case 4:
                a.applyPlaylistType("VOICE");
                return;
            case 5:
                // Nothing happens until an item is current.
                if (a.currentItem != null) a.togglePlayback(false);
                return;
            case 6:
            case 11:
                a.closeWithResult();
                return;
            case 7:
                a.isEditMode = true;
                a.selectItem(-1);
                return;
            case 8:
                a.selectItem(-1);
                return;
            case 9: {
                // Both lists keep the original order, e.g. items A, B, C with B selected leave A
                // and C on screen and remove B.
                ArrayList<PlaylistItem> kept = new ArrayList<>();
                ArrayList<PlaylistItem> removed = new ArrayList<>();
                for (PlaylistItem item : a.items) {
                    if (!item.selected) kept.add(item);
                    else removed.add(item);
                }
                a.items.clear();
                a.items.addAll(kept);
                a.isEditMode = false;
                a.selectItem(-1);
                // The rows leave the stored playlist, the player takes the new one, and the screen
                // closes (PlaylistDeletedEvent).
                a.mainViewModel.repository.deleteItems(a.playlistType, removed);
                PlaylistChangeEvent change = new PlaylistChangeEvent();
                // Both fields of the event point to one copy of the kept items.
                change.items = change.newPlaylist = new ArrayList<>(kept);
                EventBus.getDefault().post(change);
                // The change event is posted before the deleted event.
                EventBus.getDefault().post(new PlaylistDeletedEvent());
                return;
            }
            case 10:
                a.isEditMode = false;
                a.selectItem(-1);
                return;
            case 12: {
                PlaylistItem first = null;
                for (PlaylistItem item : a.items) {
                    // With a selection, the first selected item is taken. Without one, the first
                    // item in the list is taken. If hasSelection is set but no item is selected,
                    // or the list is empty, nothing is played.
                    if (item.selected || first == null && !a.hasSelection) {
                        first = item;
                        break;
                    }
                }
                if (first != null) {
                    // A copy of the whole list is passed together with the chosen item, not only
                    // the selected items.
                    a.loadPlaylistItems(new ArrayList<>(a.items), first);
                }
                return;
            }
            case 13:
                a.toggleSelectAll();
                return;
            default:
                // Kind 14 and any unlisted kind; nothing scrolls when no item is marked playing.
                for (int i = 0; i < a.items.size(); i++) {
                    if (a.items.get(i).playing) a.binding.recyclerView.smoothScrollToPosition(i);
                }
        }
    }
}
