/*
 * Shows a vertical column of two count labels above a RecyclerView of artists. O takes the shared
 * track view model, requests the member's artists for the activity and registers a ResultObserver
 * of kind 28 on this fragment. renderList then sets a fresh VoiceBookAdapter over the artists
 * field, with this fragment as its third argument. The list shows whatever artists holds at the
 * moment renderList runs, so it must be filled first.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.VoiceBookAdapter;
import app.listeners.BaseFragment;
import app.observers.ResultObserver;
import app.viewmodel.TrackViewModel;

/** The artists whose voice cards the member collected (ResultObserver kind 28 fills the counts). */
public class VoiceMyArtistListFragment extends BaseFragment {
    public Views binding;
    public TrackViewModel viewModel;
    /**
     * Public so code outside the fragment can fill it before renderList; the adapter is given this
     * list object itself.
     */
    public ArrayList artists = new ArrayList();

    /** The screen's views. */
    public static final class Views {
        public final LinearLayout root;
        public final TextView totalCountText;
        public final TextView selectedCountText;
        public final RecyclerView artistList;

        public Views(LayoutInflater inflater) {
            root = new LinearLayout(inflater.getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            totalCountText = new TextView(inflater.getContext());
            selectedCountText = new TextView(inflater.getContext());
            artistList = new RecyclerView(inflater.getContext());
            // A RecyclerView lays out nothing until it has a layout manager, so it is set here
            // before any adapter arrives.
            artistList.setLayoutManager(new LinearLayoutManager(artistList.getContext()));
            root.addView(totalCountText);
            root.addView(selectedCountText);
            root.addView(artistList);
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
        viewModel.getMyArtists(activity).e(t(), new ResultObserver(28, this));
    }

    public final void renderList() {
        // A new adapter is made on each call instead of notifying the old one, so every call
        // rebinds the whole list from artists.
        binding.artistList.setAdapter(new VoiceBookAdapter(activity, artists, this));
    }
}
