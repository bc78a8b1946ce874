/*
 * Handles a long press on a playlist row: the row's track has its checked flag flipped and the
 * checkbox set to match, and the first long press also puts the activity into edit mode and calls
 * selectItem with the position. Every path returns true, so the long press counts as handled even
 * when the activity is null.
 */
package app.adapter;

import databinding.PlaylistItemBinding;

import android.view.View;

import recycler.RecyclerHolder;

import io.zenderen.zenderen.activity.PlaylistActivity;
import io.zenderen.zenderen.models.PlaylistTrack;

import java.util.ArrayList;

public final class PlaylistLongClickListener implements View.OnLongClickListener {

    public final PlaylistViewHolder adapter;
    public final PlaylistActivity activity;
    public final ArrayList items;
    public final PlaylistItemBinding binding;

    public PlaylistLongClickListener(PlaylistViewHolder adapter, PlaylistActivity playlistActivity, ArrayList items, PlaylistItemBinding playlistItemBinding) {
        this.adapter = adapter;
        this.activity = playlistActivity;
        this.items = items;
        this.binding = playlistItemBinding;
    }

    @Override
    public final boolean onLongClick(View view) {
        RecyclerHolder holder = this.adapter;
        PlaylistActivity playlistActivity = this.activity;
        if (playlistActivity != null) {
            int position = holder.getAdapterPosition();
            // A position of -1 skips the toggle, since there is no item to read.
            if (position != -1) {
                ((PlaylistTrack) this.items.get(position)).isChecked = !((PlaylistTrack) this.items.get(position)).isChecked;
                this.binding.checkBox.setChecked(((PlaylistTrack) this.items.get(position)).isChecked);
            }
            if (playlistActivity.isEditMode) {
                return true;
            }
            // The flag is set before selectItem, so later long presses only toggle.
            playlistActivity.isEditMode = true;
            playlistActivity.selectItem(position);
            return true;
        }
        // With no activity nothing changes, but the press is still consumed.
        return true;
    }
}
