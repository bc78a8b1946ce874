/*
 * Opens the voice player for the first card in a list delivered through RxJava. The card's number
 * goes into a Bundle under "cardNo", the key RegisterFragment reads, and FragmentNavigator
 * navigates to the voice player destination.
 */
package app.listeners;

import android.os.Bundle;

import app.zenderen.callbacks.FragmentNavigator;
import io.reactivex.rxjava3.functions.Consumer;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.VoiceBookFragment;
import io.zenderen.zenderen.models.VoiceCard;

import java.util.ArrayList;

/** The voice card picked on the voice book screen opens in the voice player. */
public final class VoiceBookCallback implements Consumer<ArrayList> {
    public final VoiceBookFragment fragment;
    public final int kind;

    public VoiceBookCallback(VoiceBookFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(ArrayList cards) {
        // An empty list opens nothing; otherwise only the first card is used.
        if (cards.isEmpty()) return;
        Bundle args = new Bundle();
        args.putInt("cardNo", ((VoiceCard) cards.get(0)).no);
        FragmentNavigator.getInstance().navigate(R.id.nav_player_voice, args);
    }
}
