/*
 * Holds one row of the album edit list, keeping the shared list, the binding and the two handlers
 * that CheckListener type 1 reads when the row's checkbox changes.
 */
package app.adapter;

import app.databinding.AlbumEditRowBinding;

import android.content.Context;
import android.view.View;

import app.listeners.AlbumEditFragmentRef;
import app.listeners.AlbumEditRefreshTask;
import app.observers.InfoDialogCloseListener;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;

public final class AlbumHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ArrayList items;
    public final AlbumEditRowBinding binding;
    public final Context context;
    /**
     * Run by CheckListener type 1 only while the fragment reached through menuHandler is not
     * refreshing.
     */
    public final AlbumEditRefreshTask clickHandler;
    public final AlbumEditFragmentRef menuHandler;
    public final com.bumptech.glide.k imageLoader;


    public AlbumHolder(View view, com.bumptech.glide.k loader, ArrayList list, AlbumEditRowBinding rowBinding, AlbumEditRefreshTask clickHandler, AlbumEditFragmentRef menuHandler) {
        super(view);
        new CompositeDisposable();
        this.imageLoader = loader;
        this.items = list;
        this.binding = rowBinding;
        this.context = view.getContext();
        this.clickHandler = clickHandler;
        this.menuHandler = menuHandler;
        view.setClickable(true);
        view.setFocusable(true);
        view.setBackground(null);


        // A tap anywhere on the row goes to InfoDialogCloseListener with kind 7, which is given
        // the list and the row binding rather than a callback.
        view.setOnClickListener(new InfoDialogCloseListener(this, list, rowBinding, 7));
    }


}
