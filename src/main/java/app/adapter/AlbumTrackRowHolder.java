/*
 * Holds one track row's views and handlers and switches its look between the playing and the idle
 * state. The list and binding given to the constructor are shared with the click listener, so
 * later changes to that list are seen when the row is tapped.
 */
package app.adapter;

import app.databinding.AlbumTrackRowBinding;

import android.content.Context;
import android.view.View;

import app.listeners.AlbumDetailFragmentRef;
import app.listeners.AlbumDetailRefreshTask;
import app.observers.InfoDialogCloseListener;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import io.zenderen.zenderen.R;

/**
 * Row click handling is wired once at construction through InfoDialogCloseListener type 6, not on
 * each bind.
 */
public final class AlbumTrackRowHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ArrayList items;
    public final AlbumTrackRowBinding binding;
    public final Context context;
    public final AlbumDetailRefreshTask clickHandler;
    public final AlbumDetailFragmentRef menuHandler;
    public final com.bumptech.glide.k imageLoader;

    public AlbumTrackRowHolder(View view, com.bumptech.glide.k loader, ArrayList list, AlbumTrackRowBinding rowBinding, AlbumDetailRefreshTask clickHandler, AlbumDetailFragmentRef menuHandler) {
        super(view);
        new CompositeDisposable();
        this.imageLoader = loader;
        this.items = list;
        this.binding = rowBinding;
        this.context = view.getContext();
        this.clickHandler = clickHandler;
        this.menuHandler = menuHandler;
        // Made clickable and focusable so the row view itself takes taps and focus.
        view.setClickable(true);
        view.setFocusable(true);
        // Clears the view's own background drawable; the row color comes from rowLayout in
        // highlight.
        view.setBackground(null);
        view.setOnClickListener(new InfoDialogCloseListener(this, list, rowBinding, 6));
    }


    /**
     * Both branches set the overlay, the icon and the background. A reused row therefore reflects
     * only the latest call, whatever it showed before.
     */
    public final void highlight(boolean current) {
        // Both colours are resolved from resources on every call rather than cached.
        Context context = this.context;
        AlbumTrackRowBinding b = this.binding;

        if (current) {
            b.playingOverlay.setVisibility(View.VISIBLE);
            b.playingIcon.setVisibility(View.VISIBLE);
            // Applied only to the current row; the other branch just hides the icon.
            com.google.gson.internal.sql.AppHelper.tintAccent(context, b.playingIcon);
            // row_playing is set on rowLayout, not on the item view, whose own background the
            // constructor cleared.
            b.rowLayout.setBackgroundColor(context.getColor(R.color.row_playing));

        } else {
            b.playingOverlay.setVisibility(View.GONE);
            b.playingIcon.setVisibility(View.GONE);
            // surface restores the idle colour, so a reused row that was playing returns to the
            // plain look.
            b.rowLayout.setBackgroundColor(context.getColor(R.color.surface));


        }
    }
}
