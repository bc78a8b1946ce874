/*
 * Holds one play row, keeping the shared list, the binding and the image loader; only the action
 * button gets a listener, an InfoDialogCloseListener of kind 11 given the list and the passed
 * Context, while the row itself gets no click handler.
 */
package app.adapter;

import app.databinding.PlayRowBinding;

import app.observers.InfoDialogCloseListener;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public final class PlayHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ArrayList items;
    public final PlayRowBinding binding;
    public final com.bumptech.glide.k imageLoader;

    public PlayHolder(View view, Context context, com.bumptech.glide.k loader, ArrayList list, PlayRowBinding rowBinding) {
        super(view);
        this.imageLoader = loader;
        this.items = list;
        this.binding = rowBinding;
        InfoDialogCloseListener infoDialogCloseListener = new InfoDialogCloseListener(this, list, context, 11);
        this.binding.actionButton.setOnClickListener(infoDialogCloseListener);
    }
}
