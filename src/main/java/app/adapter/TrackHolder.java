/*
 * Playlist row holder that keeps its adapter and row binding so that click listeners can reach the
 * selection set and recolor the row.
 */
package app.adapter;

import bindings.TrackRowBinding;

import recycler.HolderBase;

public final class TrackHolder extends HolderBase {
    public final PlaylistAdapter adapter;
    public final TrackRowBinding binding;

    public TrackHolder(PlaylistAdapter playlistAdapter, TrackRowBinding trackRowBinding) {
        super(trackRowBinding.root);
        this.adapter = playlistAdapter;
        this.binding = trackRowBinding;
    }
}
