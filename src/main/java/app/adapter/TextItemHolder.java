/*
 * Stores what a picker text row needs after creation: the context, the list of items it indexes
 * into, and the generated binding for its views. The list is the reference passed in.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import databinding.TextItemBinding;

import recycler.RecyclerHolder;

import java.util.ArrayList;

/** A text row of a picker list. */
public final class TextItemHolder extends RecyclerHolder {
    public final Context context;
    public final ArrayList items;
    public final TextItemBinding binding;

    public TextItemHolder(View root, Context context, ArrayList items, TextItemBinding binding) {
        super(root);
        this.context = context;
        this.items = items;
        this.binding = binding;
    }
}
