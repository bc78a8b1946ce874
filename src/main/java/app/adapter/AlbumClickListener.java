/*
 * Handles taps on the album area and placeholder of album rows, in both list and grid layouts, by
 * opening the owning fragment's action dialog for the tapped item. The view holder passes itself,
 * the fragment, the list it shares with the adapter and a kind number. At click time, the holder's
 * current adapter position picks the item from that list. Kinds 0, 1 and any other value all run
 * the same steps, so the kind does not change the outcome.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.models.SelectableItem;

import java.util.ArrayList;

public final class AlbumClickListener implements View.OnClickListener {

    /**
     * The items list is stored by reference, not copied, so changes the adapter makes to that list
     * are visible at click time.
     */
    public AlbumClickListener(AlbumItemViewHolder viewHolder, AlbumListFragment fragment, ArrayList items, int kind) {
        super();
        this.kind = kind;
        this.owner = viewHolder;
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AlbumItemViewHolder viewHolder = this.owner;

        int adapterPosition;
        SelectableItem selectableItem;
        Context context;
        switch (kind)
        {
            case 0:
                // A -1 from getAdapterPosition() skips the click. The item is read from the shared list at that
                // index, so the list must match what the adapter shows.
                adapterPosition = viewHolder.getAdapterPosition();
                if(adapterPosition != -1) {
                    selectableItem = (SelectableItem)this.items.get(adapterPosition);
                    context = viewHolder.context;
                    this.fragment.showItemActionDialog(context, selectableItem, adapterPosition);
                }
                break;

            // List rows attach kind 1 to the placeholder layout. It reads the item the same way,
            // so tapping the placeholder opens the same dialog as tapping the album area.
            case 1:
                adapterPosition = viewHolder.getAdapterPosition();
                if(adapterPosition != -1) {
                    selectableItem = (SelectableItem)this.items.get(adapterPosition);
                    context = viewHolder.context;
                    this.fragment.showItemActionDialog(context, selectableItem, adapterPosition);
                }
                break;

            // Grid rows attach kind 2, which lands in this branch.
            default:
                adapterPosition = viewHolder.getAdapterPosition();
                if(adapterPosition != -1) {
                    selectableItem = (SelectableItem)this.items.get(adapterPosition);
                    context = viewHolder.context;
                    this.fragment.showItemActionDialog(context, selectableItem, adapterPosition);
                }
                break;
        }
    }
    public final ArrayList items;
    public final AlbumItemViewHolder owner;
    public final AlbumListFragment fragment;
    public final int kind;
}
