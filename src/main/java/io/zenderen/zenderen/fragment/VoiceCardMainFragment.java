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
import app.viewmodel.TrackViewModel;

/** The member's voice cards, a row per artist (CardListObserver adds the rows). */
public class VoiceCardMainFragment extends BaseFragment {
    public Views binding;
    public TrackViewModel viewModel;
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
        cards.clear();
        viewModel.getMyCards().e(t(), new CardListObserver(this, 1));
    }
}
