/*
 * Adds no behavior: all four arguments go unchanged to MyAlbumAdapter.
 */
package app.listeners;

import android.content.Context;

import java.util.ArrayList;

/** The card entry sheet's album list; see MyAlbumAdapter. */
public final class CardAdapter extends MyAlbumAdapter {
    public CardAdapter(Context context, ArrayList items, Object owner, boolean clickable) {
        super(context, items, owner, clickable);
    }
}
