/*
 * Holds a shop row's binding, Glide manager and owning TappableAdapter, and makes the row itself
 * tappable with its own background and a ViewClickListener given this holder.
 */
package app.adapter;

import app.clicks.ViewClickListener;
import databinding.ItemShopBinding;

import android.content.Context;
import android.view.View;

import recycler.ItemHolder;
import io.zenderen.zenderen.R;

public final class TappableHolder extends ItemHolder {

    public final TappableAdapter adapter;
    public final com.bumptech.glide.RequestManager glide;
    public final Context context;
    public final ItemShopBinding binding;

    public TappableHolder(
            TappableAdapter adapter,
            View view,
            com.bumptech.glide.RequestManager glide,
            ItemShopBinding binding) {
        super(view);
        this.adapter = adapter;
        this.glide = glide;
        this.binding = binding;
        // Read from the row view rather than passed in.
        this.context = view.getContext();

        view.setClickable(true);
        view.setFocusable(true);
        view.setBackgroundResource(R.drawable.background_shop_item);
        // One listener per holder, set at creation; it is given the holder, not a fixed item.
        view.setOnClickListener(new ViewClickListener(6, this));
    }
}
