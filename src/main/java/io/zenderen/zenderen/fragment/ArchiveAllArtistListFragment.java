/*
 * Shows every archived artist in a three-column grid under a sort label. Two sort options exist:
 * latest by date and by logo. Each view creation rebuilds the static key and label lists, shows
 * the label of the selected key, and wires the label's click to ViewClickCallback code 11. It then
 * observes the artist list for the current member. setupArtistGrid builds the adapter from
 * artistList, which must be set before it runs.
 */
package io.zenderen.zenderen.fragment;

import adapter.ArtistAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import animation.ListAnimator;

import app.listeners.BaseFragment;
import base.ListDataObserver;

import binder.BoundView;

import bindings.FragmentAllArtistArchiveBinding;

import callback.ViewClickCallback;

import common.UserSession;

import io.zenderen.zenderen.R;

import java.util.ArrayList;

import util.Utils;

public class ArchiveAllArtistListFragment extends BaseFragment {
    /**
     * Parallel arrays: key i pairs with label id i. The constructor selects the first key, "date".
     */
    public final String[] sortKeys = {"date", "image"};
    public final int[] sortLabelIds = {R.string.sort_by_latest, R.string.sort_by_logo};
    public String selectedSortKey;
    /**
     * Static, so every instance shares these lists; onViewCreated rebuilds them.
     */
    public static final ArrayList sortKeyList = new ArrayList();
    public static final ArrayList sortLabelList = new ArrayList();
    public ArrayList artistList;
    public FragmentAllArtistArchiveBinding binding;

    public ArchiveAllArtistListFragment() {
        this.selectedSortKey = this.sortKeys[0];
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Utils.logScreen(this.activity, "아카이브_전체아티스트목록", "ArchiveAllArtistList");
        FragmentAllArtistArchiveBinding binding = (FragmentAllArtistArchiveBinding) BoundView.inflateLayout(layoutInflater, R.layout.fragment_all_artist_archive, viewGroup, false, null);
        this.binding = binding;
        return binding.root;
    }

    @Override
    public final void H() {
        this.a0 = true;
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The lists are static and this runs on every view creation, so they are cleared first.
        sortKeyList.clear();
        sortLabelList.clear();
        // The bound 2 matches both arrays' lengths. If no key equals selectedSortKey, txtSort
        // keeps its layout text.
        for (int i = 0; i < 2; i++) {
            sortKeyList.add(this.sortKeys[i]);
            sortLabelList.add(this.activity.getResources().getString(this.sortLabelIds[i]));
            if (this.sortKeys[i].equals(this.selectedSortKey)) {
                this.binding.txtSort.setText((CharSequence) sortLabelList.get(i));
            }
        }
        this.binding.txtSort.setOnClickListener(new ViewClickCallback(11, this));
        this.viewModel.getArtistList(UserSession.getInstance().memberNo, Boolean.FALSE).observe(u(), new ListDataObserver(this, 0));
    }

    public final void setupArtistGrid() {
        ArtistAdapter artistAdapter = new ArtistAdapter(this.activity, this.artistList, this, 1);
        // The grid has three columns.
        this.binding.recyclerArtist.setLayoutManager(new GridLayoutManager(this.binding.recyclerArtist.getContext(), 3));
        this.binding.recyclerArtist.setItemAnimator(new ListAnimator());
        this.binding.recyclerArtist.setAdapter(artistAdapter);
    }
}
