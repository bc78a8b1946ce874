/*
 * Grid cell holder that keeps its binding, the shared item list, the context and an image request
 * manager, and works out one column width from the screen size. Taps on the click area go to a
 * multi-action listener built from this holder, the list, the fragment and the context.
 */
package app.adapter;

import databinding.GridItemBinding;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import io.zenderen.zenderen.fragment.VoiceBookFragment;

import recycler.HolderBase;

import java.util.ArrayList;

public final class GridItemHolder extends HolderBase {
    public final ArrayList items;
    public final Context context;
    public final int spanWidth;
    public final com.bumptech.glide.k requestManager;
    public final GridItemBinding binding;

    public GridItemHolder(View view, Context context, com.bumptech.glide.k requestManager, ArrayList items, GridItemBinding binding,
            VoiceBookFragment voiceBookFragment) {
        super(view);
        this.context = context;
        this.requestManager = requestManager;
        this.items = items;
        // The context must be an Activity, because the column width below casts it to one.
        this.binding = binding;
        // Width of one of three columns after 78dp of spacing
        this.spanWidth = (com.google.gson.internal.sql.AppHelper.screenWidth((Activity) context) - ((int) com.google.gson.internal.sql.AppHelper.dpToPx(context, 78.0f))) / 3;
        binding.clickArea.setOnClickListener(new MultiActionClickListener(this, items, voiceBookFragment, context, 3));
    }
}
