/*
 * Keeps an option row's binding with its owning OptionAdapter and context, so binding code can
 * read the adapter's selectedId and resolve fonts and colours through the holder.
 */
package app.adapter;

import databinding.ItemOptionBinding;

import android.content.Context;

import recycler.ItemHolder;

public final class OptionHolder extends ItemHolder {

    public final OptionAdapter owner;
    public final Context context;
    public final ItemOptionBinding binding;

    public OptionHolder(
            OptionAdapter owner,
            Context context,
            ItemOptionBinding binding) {
        super(binding.root);
        this.owner = owner;
        this.context = context;
        this.binding = binding;
    }
}
