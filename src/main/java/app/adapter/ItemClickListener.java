/*
 * Turns a row tap into a one-item play request. It reads the holder's current position, copies
 * that item into a fresh list and hands it, with both view models, to AppUtils.showItems.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.viewmodel.DeviceViewModel;
import app.viewmodel.TranslationViewModel;

import utils.AppUtils;

import java.util.ArrayList;

/** A tapped list row plays its item. */
public final class ItemClickListener implements View.OnClickListener {
    public final ItemHolder holder;
    public final Context context;
    public final TranslationViewModel translationViewModel;
    public final ArrayList items;
    public final DeviceViewModel deviceViewModel;

    public ItemClickListener(ItemHolder holder, Context context, TranslationViewModel translationViewModel, ArrayList items, DeviceViewModel deviceViewModel) {
        this.holder = holder;
        this.context = context;
        this.translationViewModel = translationViewModel;
        this.items = items;
        this.deviceViewModel = deviceViewModel;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        // A tap on a row with no position is dropped.
        if (position == -1) {
            return;
        }
        // A new list, so the adapter's own items list is never passed on from here.
        ArrayList picked = new ArrayList();
        picked.add(items.get(position));
        // context is cast to Activity, so the listener must be built with an activity context.
        AppUtils.showItems((Activity) context, deviceViewModel, translationViewModel, picked, "", true);
    }
}
