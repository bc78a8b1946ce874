/*
 * Builds a scroll view around a vertical container in D, then in O asks the view model for cards
 * and hands the result to a CardListObserver tied to this fragment. A positive artistNo picks that
 * artist's cards with kind 2. Zero, a negative number or a null A picks the member's own cards
 * with kind 1. Tapping a row reads the card from the row's tag and opens the voice player, passing
 * the card's number as cardNo.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import app.listeners.BaseFragment;
import app.listeners.CardListObserver;
import app.zenderen.callbacks.FragmentNavigator;
import app.viewmodel.TrackViewModel;

/**
 * The member's voice cards, a row per artist (CardListObserver adds the rows); with an "artistNo"
 * argument, a row per card of that artist, which opens the card in the voice player.
 */
public class VoiceCardMainFragment extends BaseFragment implements View.OnClickListener {
    public Views binding;
    public TrackViewModel viewModel;
    /**
     * Raw list shared with the observers; O empties it before each new request.
     */
    public final ArrayList cards = new ArrayList();

    /** The screen's views. */
    public static final class Views {
        public final ScrollView root;
        public final LinearLayout cardContainer;

        public Views(LayoutInflater inflater) {
            root = new ScrollView(inflater.getContext());
            cardContainer = new LinearLayout(inflater.getContext());
            cardContainer.setOrientation(LinearLayout.VERTICAL);
            root.addView(cardContainer);
        }
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        binding = new Views(inflater);
        return binding.root;
    }

    @Override
    public final void O(View view, Bundle savedInstanceState) {
        viewModel = trackViewModel;
        // Emptied before subscribing, so a second O call, for example after the view is rebuilt,
        // starts from an empty list rather than adding to the old one.
        cards.clear();
        // A missing artistNo reads as 0, which falls through to the member's own cards.
        int artistNo = A != null ? A.getInt("artistNo") : 0;
        if (artistNo > 0) {
            // Returns early so only one observer is attached on each call.
            viewModel.getArtistCards(artistNo).e(t(), new CardListObserver(this, 2));
            return;
        }
        viewModel.getMyCards().e(t(), new CardListObserver(this, 1));
    }

    /** A card row: the row's tag is its card. */
    @Override
    public void onClick(View row) {
        Bundle args = new Bundle();
        args.putInt("cardNo", ((io.zenderen.zenderen.models.VoiceCard) row.getTag()).no);
        // The card number travels in the bundle under cardNo; the player destination reads the
        // card from there.
        FragmentNavigator.getInstance().navigate(io.zenderen.zenderen.R.id.nav_player_voice, args);
    }
}
