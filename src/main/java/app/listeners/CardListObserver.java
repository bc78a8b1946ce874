/*
 * Turns a voice-card answer into padded text rows in the fragment's card container, and adds each
 * item it shows to fragment.cards.
 */
package app.listeners;

import android.widget.TextView;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.VoiceCardMainFragment;
import io.zenderen.zenderen.models.ArtistItem;

import java.util.ArrayList;

/** Kind 1: the member's voice cards, one row per artist; a row opens that artist's cards. Kind 2: one artist's cards, a row each. */
public final class CardListObserver implements androidx.lifecycle.Observer {
    public final VoiceCardMainFragment fragment;
    public final int kind;

    public CardListObserver(VoiceCardMainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // A null answer shows the empty-server message and adds nothing.
        if (value == null) {
            com.google.gson.internal.sql.AppHelper.showToast(fragment.activity, fragment.requireResources().getString(R.string.error_server_empty));
            return;
        }
        int pad = (int) com.google.gson.internal.sql.AppHelper.dpToPx(fragment.activity, 16f);
        // Only kind 2 reads a VoiceBookData; every other kind treats the value as an ArrayList of
        // ArtistItem.
        if (kind == 2) {
            for (Object item : ((io.zenderen.zenderen.models.VoiceBookData) value).voices) {
                io.zenderen.zenderen.models.VoiceCard card = (io.zenderen.zenderen.models.VoiceCard) item;
                fragment.cards.add(card);
                TextView row = new TextView(fragment.activity);
                row.setPadding(pad, pad, pad, pad);
                row.setText(card.title);
                // Every card row shares the fragment as its click listener, and the tag carries
                // that row's card.
                row.setTag(card);
                row.setOnClickListener(fragment);
                fragment.binding.cardContainer.addView(row);
            }
            return;
        }
        ArrayList artists = (ArrayList) value;
        // Rows and items are appended; nothing already in the container or in cards is removed.
        fragment.cards.addAll(artists);
        for (Object item : artists) {
            ArtistItem artist = (ArtistItem) item;
            TextView row = new TextView(fragment.activity);
            row.setPadding(pad, pad, pad, pad);
            row.setText(artist.name);
            // Each artist row gets its own listener holding that artist.
            row.setOnClickListener(new ArtistClickListener(fragment, artist, 0));
            fragment.binding.cardContainer.addView(row);
        }
    }
}
