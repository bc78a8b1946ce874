/*
 * Click handler whose kind picks one of several row and sheet actions, with holder, first and
 * second carrying what that action needs. Kinds 2 and 9 take the same banner list and context in
 * swapped slots. Row actions first read the holder's adapter position and do nothing when it is -1
 * (NO_POSITION, a row no longer bound), then index the shared list with it. The static helpers
 * toggle, openBanner and openAlbum hold the logic that several kinds share.
 */
package app.observers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.adapter.ActionHolder;
import app.adapter.AlbumHolder;
import app.adapter.AlbumTrackRowHolder;
import app.cardentry.SelectionCallback;
import app.listeners.DialogClickHandler;
import app.zenderen.callbacks.FragmentNavigator;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.models.BannerItem;
import io.zenderen.zenderen.models.ItemSummary;
import io.zenderen.zenderen.models.SelectableItem;
import io.zenderen.zenderen.models.TrackItem;

import recycler.ItemHolder;

import java.util.ArrayList;

/**
 * kind 2 and 9: a shop banner opens its link; 6 and 7: a track row of an album (detail, edit) is
 * ticked or unticked; 8: a my-album row's action button; 11: a play row's button ticks its track;
 * 12 and 14: an album sheet closes and the album opens in the card viewer; 13: the album list's
 * sheet hides its album (DialogClickHandler 0).
 */
public final class InfoDialogCloseListener implements View.OnClickListener {
    public final Object holder;
    public final Object first;
    public final Object second;
    public final int kind;

    public InfoDialogCloseListener(Object holder, Object first, Object second, int kind) {
        this.holder = holder;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                // Kind 2 stores the banner list in first and the context in second.
                openBanner(((ItemHolder) holder).getAdapterPosition(), (ArrayList) first, (Context) second);
                return;
            case 9:
                // Kind 9 has the slots reversed: the context is in first and the list in second.
                openBanner(((ItemHolder) holder).getAdapterPosition(), (ArrayList) second, (Context) first);
                return;
            case 6: {
                AlbumTrackRowHolder row = (AlbumTrackRowHolder) holder;
                // The row's click handler runs only when a track was actually flipped, so a click
                // on an unbound row changes nothing and notifies no one.
                if (toggle(row, row.items)) {
                    row.clickHandler.run();
                }
                return;
            }
            case 7: {
                AlbumHolder row = (AlbumHolder) holder;
                if (toggle(row, row.items)) {
                    row.clickHandler.run();
                }
                return;
            }
            case 8: {
                ActionHolder row = (ActionHolder) holder;
                int position = row.getAdapterPosition();
                if (position == -1) {
                    return;
                }
                // The position indexes the list held in second directly, so that list must be in
                // the adapter's order.
                ItemSummary item = (ItemSummary) ((ArrayList) second).get(position);
                SelectionCallback callback = (SelectionCallback) first;
                // When a selection callback is present the pick goes to it instead of navigating;
                // a null callback makes the row open the my-album detail for that album number.
                if (callback != null) {
                    callback.onItemSelected(item);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("myAlbumNo", item.albumNo);
                    FragmentNavigator.getInstance().navigate(R.id.myAlbumDetailFragment, bundle);
                }
                return;
            }
            case 11:
                // Unlike kinds 6 and 7, no click handler runs after the flip.
                toggle((androidx.recyclerview.widget.RecyclerView.ViewHolder) holder, (ArrayList) first);
                return;
            case 12:
                openAlbum((Dialog) first, (SelectableItem) second);
                return;
            case 13: {
                // Takes the album list fragment from the main activity's nav host and builds a
                // DialogClickHandler of kind 0 for the album in first, at its index in the
                // fragment's albums list, which is -1 when the album is not there.
                AlbumListFragment list = (AlbumListFragment) ((MainActivity) second).navHostFragment.o().z;
                new DialogClickHandler(list, holder, first, list.albums.indexOf(first), 0).onClick(view);
                return;
            }
            default:
                // Kind 14 and any other unlisted kind end here, with the dialog in holder and the
                // item in first, whereas kind 12 keeps them in first and second.
                openAlbum((Dialog) holder, (SelectableItem) first);
        }
    }

    static boolean toggle(androidx.recyclerview.widget.RecyclerView.ViewHolder row, ArrayList items) {
        int position = row.getAdapterPosition();
        // -1 is the view holder's NO_POSITION; returning false tells the caller that no item was
        // flipped.
        if (position == -1) {
            return false;
        }
        TrackItem item = (TrackItem) items.get(position);
        // Items must be TrackItem; flipping the same item twice restores its original selection.
        item.selected = !item.selected;
        return true;
    }

    static void openBanner(int position, ArrayList items, Context context) {
        if (position == -1) {
            return;
        }
        BannerItem banner = (BannerItem) items.get(position);
        // A null or empty link is skipped, so a banner without an external URL does nothing on
        // click.
        if (banner.externalUrl != null && !banner.externalUrl.isEmpty()) {
            // ACTION_VIEW with the parsed link lets the system choose the app that opens it.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.externalUrl)));
        }
    }

    static void openAlbum(Dialog dialog, SelectableItem item) {
        // The sheet is dismissed before navigating, so it does not stay over the card viewer.
        dialog.dismiss();
        Bundle args = new Bundle();
        // The album's albumId goes under "album_no" to the nav_main_swiper destination.
        args.putInt("album_no", item.albumId);
        FragmentNavigator.getInstance().navigate(R.id.nav_main_swiper, args);
    }
}
