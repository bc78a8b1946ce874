/*
 * A subclass that adds nothing: every argument goes straight to AlbumListAdapter's constructor, so
 * all its behaviour is inherited.
 */
package app.listeners;

import android.content.Context;

import app.adapter.AlbumListAdapter;

import java.util.ArrayList;

/** The my-album list handed on to the add-track screen; see AlbumListAdapter. */
public class MyAlbumAdapter extends AlbumListAdapter {
    public MyAlbumAdapter(Context context, ArrayList items, Object owner, boolean clickable) {
        super(context, items, owner, clickable);
    }
}
