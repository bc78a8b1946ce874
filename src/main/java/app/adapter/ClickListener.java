/*
 * Handles a tap on an ActionHolder row by looking up the tapped item in the shared list at the
 * holder's current adapter position. In reverse mode the list sits one row below the adapter
 * positions, and the item goes to an optional SelectionCallback. Otherwise the item's album number
 * is passed in a bundle to the album detail destination.
 */
package app.adapter;

import android.os.Bundle;
import android.view.View;

import app.cardentry.SelectionCallback;
import app.zenderen.callbacks.FragmentNavigator;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.ItemSummary;

import java.util.ArrayList;

public final class ClickListener implements View.OnClickListener {

    public final ActionHolder holder;
    public final boolean reverse;
    public final ArrayList items;
    public final SelectionCallback listener;

    public ClickListener(ActionHolder actionHolder, boolean reverse, ArrayList list, SelectionCallback selectionCallback) {
        this.holder = actionHolder;
        this.reverse = reverse;
        this.items = list;
        this.listener = selectionCallback;
    }

    @Override
    public final void onClick(View v) {
        ArrayList itemList = this.items;
        ActionHolder actionHolder = this.holder;
        if (reverse) {
            // item positions are shifted by one row here; the heading row and a holder with no
            // position (-1, which becomes -2) pick nothing
            int position = actionHolder.getAdapterPosition() - 1;
            if (position >= 0) {
                ItemSummary itemSummary = (ItemSummary) itemList.get(position);
                SelectionCallback selectionCallback = this.listener;
                // With no callback set, a reverse-mode tap does nothing.
                if (selectionCallback != null) {
                    selectionCallback.onItemSelected(itemSummary);
                    return;
                }
                return;
            }
            return;
        }
        int position = actionHolder.getAdapterPosition();
        // A value of -1 means the holder is bound to no position, so the tap is ignored; for
        // example, position 3 reads items.get(3) and sends its albumNo as myAlbumNo.
        if (position != -1) {
            ItemSummary itemSummary2 = (ItemSummary) itemList.get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("myAlbumNo", itemSummary2.albumNo);
            FragmentNavigator.getInstance().navigate(R.id.myAlbumDetailFragment, bundle);
        }
    }
}
