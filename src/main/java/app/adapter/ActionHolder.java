/*
 * Holds one album row: it keeps the shared item list, the row binding and the image loader, and
 * wires two click paths. A tap on the row goes to ClickListener, which uses the clickable flag to
 * pick between reporting the item to the SelectionCallback and opening the album detail screen.
 * The action button goes to InfoDialogCloseListener with kind 8.
 */
package app.adapter;

import app.databinding.MyAlbumRowBinding;

import android.content.Context;
import android.view.View;

import app.cardentry.SelectionCallback;
import app.observers.InfoDialogCloseListener;

import java.util.ArrayList;

public final class ActionHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ArrayList items;
    public final Context context;
    public final MyAlbumRowBinding binding;
    public final boolean clickable;
    public final com.bumptech.glide.k imageLoader;

    public ActionHolder(View view, com.bumptech.glide.k loader, ArrayList list, boolean clickable, MyAlbumRowBinding rowBinding, SelectionCallback selectionCallback) {
        super(view);
        this.imageLoader = loader;
        this.items = list;
        this.binding = rowBinding;
        this.clickable = clickable;
        this.context = view.getContext();
        view.setClickable(true);
        view.setFocusable(true);
        // The clickable flag becomes ClickListener's reverse flag, so true means a one-row
        // position offset and a callback instead of navigation.
        view.setOnClickListener(new ClickListener(this, clickable, list, selectionCallback));
        InfoDialogCloseListener infoDialogCloseListener = new InfoDialogCloseListener(this, selectionCallback, list, 8);
        this.binding.actionButton.setOnClickListener(infoDialogCloseListener);
    }


}
