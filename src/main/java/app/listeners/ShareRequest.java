/*
 * Holds one share request, fixed at construction: the screen it came from, the item, a medium
 * number and a medium type. SharingFragment gives any such screen the three per-medium path lists
 * and the current item that a share reads from.
 */
package app.listeners;

import io.zenderen.zenderen.models.TrackItem;

import java.util.ArrayList;

/** What a share dialog shares: one medium (AUDIO, VIDEO or STORY) of the item a player screen shows. */
public final class ShareRequest {
    /** A player screen whose stored files can be shared. */
    public abstract static class SharingFragment extends BaseFragment {
        public ArrayList audioPaths;
        public ArrayList videoPaths;
        public ArrayList storyPaths;
        public TrackItem currentItem;
    }

    public final SharingFragment fragment;
    public final TrackItem item;
    public final int mediaNo;
    public final String mediaType;

    public ShareRequest(SharingFragment fragment, TrackItem item, int mediaNo, String mediaType) {
        this.fragment = fragment;
        this.item = item;
        this.mediaNo = mediaNo;
        this.mediaType = mediaType;
    }
}
