/*
 * Holds one playlist row and attaches its click handlers. The constructor makes the row clickable
 * and focusable with no background, routes long presses to PlaylistLongClickListener and taps to
 * MultiActionClickListener kind 0, passing the shared song list, the row binding and the
 * DeviceViewModel. Subscriptions from song fetches started by taps are added to disposables.
 */
package app.adapter;

import app.databinding.ItemPlaylistBinding;
import app.tasks.SwitchTask;
import app.viewmodel.DeviceViewModel;

import android.content.Context;
import android.view.View;

import io.zenderen.zenderen.activity.PlaylistActivity;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;

public final class PlaylistViewHolder extends recycler.RecyclerHolder {
    public final com.bumptech.glide.k requestManager;
    public final ItemPlaylistBinding binding;
    public final Context context;
    public final SwitchTask callback;

    public PlaylistViewHolder(View view, com.bumptech.glide.k requestManager, ArrayList items, ItemPlaylistBinding playlistItemBinding, DeviceViewModel deviceViewModel, SwitchTask playlistSwitchCallback, PlaylistActivity context)
    {
        super(view);
        this.disposables = new CompositeDisposable();
        this.requestManager = requestManager;
        this.items = items;
        this.binding = playlistItemBinding;
        this.context = view.getContext();
        this.callback = playlistSwitchCallback;
        view.setClickable(true);
        view.setFocusable(true);
        view.setBackground(null);
        // The long-click listener receives the PlaylistActivity argument, while this.context comes
        // from the view itself.
        view.setOnLongClickListener(new PlaylistLongClickListener(this, context, items, playlistItemBinding));
        view.setOnClickListener(new MultiActionClickListener(this, items, playlistItemBinding, deviceViewModel, 0));
    }
    public final ArrayList items;
    public final CompositeDisposable disposables;
}
