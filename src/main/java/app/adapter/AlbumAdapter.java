/*
 * Adds nothing to AlbumListAdapter; the constructor passes all four arguments through unchanged.
 */
package app.adapter;

import android.content.Context;

import java.util.ArrayList;

/** The album list of the add-to-album sheet; see AlbumListAdapter. */
public final class AlbumAdapter extends AlbumListAdapter {
    public AlbumAdapter(Context context, ArrayList items, Object owner, boolean clickable) {
        super(context, items, owner, clickable);
    }
}
