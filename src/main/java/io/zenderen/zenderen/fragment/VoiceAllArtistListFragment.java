/*
 * Shows all artists in a three-column grid. D creates the list view, O requests the artists and
 * hands them to ResultObserver kind 26, and renderList puts the artists list on screen.
 */
package io.zenderen.zenderen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.MultiTypeAdapter;
import app.listeners.BaseFragment;
import app.observers.ResultObserver;

/** Every artist with a voice book, in a grid (ResultObserver kind 26 delivers them). */
public class VoiceAllArtistListFragment extends BaseFragment {
    public RecyclerView artistGrid;
    public ArrayList artists = new ArrayList();

    @Override
    public final View D(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        artistGrid = new RecyclerView(inflater.getContext());
        // Sets three cells per row.
        artistGrid.setLayoutManager(new GridLayoutManager(artistGrid.getContext(), 3));
        return artistGrid;
    }

    @Override
    public final void O(View view, Bundle savedInstanceState) {
        trackViewModel.getAllArtists().e(t(), new ResultObserver(26, this));
    }

    public final void renderList() {
        // Makes a new adapter on every call, over the artists list as it stands at that moment.
        artistGrid.setAdapter(new MultiTypeAdapter(activity, artists, this));
    }
}
