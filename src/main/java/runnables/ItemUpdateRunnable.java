/*
 * A Runnable that writes the item's title into the playlist screen's title text and its subtitle
 * into the artist text.
 */
package runnables;

import io.zenderen.zenderen.activity.PlaylistActivity;
import io.zenderen.zenderen.models.PlaylistItem;

/** Shows the now-playing item's title and artist on the playlist screen (kind 11). */
public final class ItemUpdateRunnable implements Runnable {
    public final int kind;
    public final PlaylistActivity activity;
    public final PlaylistItem item;

    public ItemUpdateRunnable(int kind, PlaylistActivity activity, PlaylistItem item) {
        this.kind = kind;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run() {
        // This touches views, so it must run on the main thread.
        activity.binding.titleText.setText(item.title);
        activity.binding.artistText.setText(item.subtitle);
    }
}
